/*
 * Registers LocationPermissionViewModel under its fully qualified class name, both in the
 * ViewModel binding map through BindsModule and in the key set through KeyModule. Both string
 * literals must match exactly for the key to find its binding.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationPermissionViewModel_HiltModules {
  private LocationPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body. It maps the key to the graph's LocationPermissionViewModel,
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel")
    public abstract ViewModel binds(LocationPermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel";
    }
  }
}
