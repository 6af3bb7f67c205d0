/*
 * Registers BranchReviewViewModel by class name in two places: in the ViewModel binding map
 * through BindsModule, and in the key set through KeyModule. Both string literals must stay
 * identical so the key matches its binding.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BranchReviewViewModel_HiltModules {
  private BranchReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel")
    public abstract ViewModel binds(BranchReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel";
    }
  }
}
