/*
 * Registers HomeViewModel with Hilt: KeyModule adds its class name to a set of keys, and
 * BindsModule puts the view model into a map under that same string.
 */
package com.brilatro.home.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds, so the key set and the view model map point
      // to the same entry.
      return "com.brilatro.home.presentation.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.home.presentation.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
