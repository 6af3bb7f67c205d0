/*
 * Registers SwitchNowViewModel with Hilt's view model lookup: KeyModule adds its class name to a
 * set of keys, and BindsModule puts the instance into a ViewModel map under that same name, so the
 * two strings must stay identical.
 */
package com.brilatro.planSwithing.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwitchNowViewModel_HiltModules {
  private SwitchNowViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel")
    public abstract ViewModel binds(SwitchNowViewModel vm);
  }
}
