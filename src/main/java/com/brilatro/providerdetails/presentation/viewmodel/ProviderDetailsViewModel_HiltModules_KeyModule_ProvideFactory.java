/*
 * Exposes ProviderDetailsViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * Get and the static provide return the same class-name key and throw NullPointerException on a
 * null result. Create always hands back the single holder instance, which is built on first use.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProviderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProviderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProviderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProviderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
