/*
 * Makes ProviderDetailsViewModel available to Hilt's view model lookup. BindsModule binds the view
 * model into a map of ViewModel under its fully qualified class name. KeyModule contributes that
 * same name to a set of strings.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProviderDetailsViewModel_HiltModules {
  private ProviderDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel")
    public abstract ViewModel binds(ProviderDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so the set entry this contributes never varies between calls.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel";
    }
  }
}
