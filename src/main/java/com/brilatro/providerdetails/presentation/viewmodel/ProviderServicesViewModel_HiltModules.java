/*
 * Hooks ProviderServicesViewModel into Hilt's view model lookup with two Dagger modules.
 * BindsModule places it in a map of ViewModel keyed by its class name. KeyModule adds that class
 * name to a set of strings.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProviderServicesViewModel_HiltModules {
  private ProviderServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel")
    public abstract ViewModel binds(ProviderServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel";
    }
  }
}
