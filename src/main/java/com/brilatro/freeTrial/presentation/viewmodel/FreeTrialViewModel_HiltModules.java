/*
 * Registers FreeTrialViewModel with Hilt through two Dagger modules: BindsModule binds the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a string set.
 */
package com.brilatro.freeTrial.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FreeTrialViewModel_HiltModules {
  private FreeTrialViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel")
    public abstract ViewModel binds(FreeTrialViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the @StringKey on binds exactly so the set entry points at the map entry.
      return "com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel";
    }
  }
}
