/*
 * Registers PreferencesViewModel with Hilt's view model support in two parts: BindsModule puts the
 * view model into a ViewModel map under its class name, and KeyModule adds the same name to a set
 * of strings.
 */
package com.brilatro.preferences.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel")
    public abstract ViewModel binds(PreferencesViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on binds, so the set entry and the map key name the same view model.
      return "com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel";
    }
  }
}
