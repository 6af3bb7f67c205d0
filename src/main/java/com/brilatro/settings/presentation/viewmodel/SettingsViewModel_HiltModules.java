/*
 * Makes SettingsViewModel available through Hilt's view model lookup. KeyModule contributes the
 * class's full name to a string set, and BindsModule maps the same name to the view model as a
 * ViewModel, so the two strings must match exactly.
 */
package com.brilatro.settings.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.settings.presentation.viewmodel.SettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.settings.presentation.viewmodel.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel viewModel);
  }
}
