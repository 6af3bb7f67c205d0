/*
 * Registers BranchDetailsViewModel in two places. BindsModule adds it to a map of ViewModel
 * bindings, keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * keys. The two strings must stay identical for the key to find its map entry.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BranchDetailsViewModel_HiltModules {
  private BranchDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel")
    public abstract ViewModel binds(BranchDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel";
    }
  }
}
