/*
 * Supplies the BranchReviewViewModel key string through one lazily created, shared factory
 * instance.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BranchReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BranchReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(BranchReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BranchReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
