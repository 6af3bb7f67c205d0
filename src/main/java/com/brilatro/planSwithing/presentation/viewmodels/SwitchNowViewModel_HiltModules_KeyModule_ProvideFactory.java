/*
 * Supplies SwitchNowViewModel's key string from KeyModule through one shared factory instance,
 * since the factory holds no state.
 */
package com.brilatro.planSwithing.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchNowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwitchNowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SwitchNowViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the instance until create is first called, and JVM class
   * initialization ensures it is created only once.
   */
  private static final class InstanceHolder {
    private static final SwitchNowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchNowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
