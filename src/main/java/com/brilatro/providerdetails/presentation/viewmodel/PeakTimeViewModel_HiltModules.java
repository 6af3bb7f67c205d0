/*
 * Registers PeakTimeViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel keyed by its class name. KeyModule adds
 * the same name to a set of strings.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PeakTimeViewModel_HiltModules {
  private PeakTimeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value is identical to the string KeyModule.provide returns: the view model's
     * fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel")
    public abstract ViewModel binds(PeakTimeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel";
    }
  }
}
