/*
 * Exposes the key string from FreeTrialViewModel's KeyModule as a Dagger Factory; the factory
 * holds no state, so create() always returns one shared instance.
 */
package com.brilatro.freeTrial.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FreeTrialViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized only on the first create() call, so the JVM's class-init
   * rules make creation of the single instance lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
