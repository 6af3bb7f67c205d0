/*
 * Registers TopUpsViewModel under its full class name in two ways. BindsModule puts it into a map
 * from a string key to ViewModel, and KeyModule adds the same string to a set. The two strings are
 * written separately and must match for both entries to refer to the same view model.
 */
package com.brilatro.planTopUps.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TopUpsViewModel_HiltModules {
  private TopUpsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel")
    public abstract ViewModel binds(TopUpsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel";
    }
  }
}
