/*
 * Registers PreferencesViewModel for lookup by name: BindsModule binds it into a ViewModel map under its fully
 * qualified class name, and KeyModule adds the same name to a set of strings.
 */
package com.brilatro.account.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.account.presentation.viewmodels.PreferencesViewModel")
    public abstract ViewModel binds(PreferencesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.account.presentation.viewmodels.PreferencesViewModel";
    }
  }
}
