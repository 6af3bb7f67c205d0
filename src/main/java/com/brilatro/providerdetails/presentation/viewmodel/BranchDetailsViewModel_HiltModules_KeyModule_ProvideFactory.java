/*
 * Supplies the BranchDetailsViewModel key string through one shared factory instance, which the
 * holder class creates on first use.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BranchDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BranchDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so get() never hands
    // out a null key.
    return Preconditions.checkNotNullFromProvides(BranchDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BranchDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
