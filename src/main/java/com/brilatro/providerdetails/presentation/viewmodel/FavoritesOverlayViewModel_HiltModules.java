/*
 * Registers FavoritesOverlayViewModel by its fully qualified class name in two places: the
 * ViewModel binding map through BindsModule and the key set through KeyModule. The two literals
 * must stay identical so the key matches its binding.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoritesOverlayViewModel_HiltModules {
  private FavoritesOverlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel")
    public abstract ViewModel binds(FavoritesOverlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel";
    }
  }
}
