/*
 * Turns ProviderServicesViewModel_HiltModules.KeyModule.provide into a stateless Dagger Factory of
 * String. Get delegates to the static provide, which rejects a null result with
 * NullPointerException. Create returns one shared instance, held in a nested class that the JVM
 * initializes on first use.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProviderServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProviderServicesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProviderServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProviderServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
