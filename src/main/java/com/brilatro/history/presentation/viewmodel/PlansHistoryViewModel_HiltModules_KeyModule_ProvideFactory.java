/*
 * Exposes the KeyModule name string for PlansHistoryViewModel as a Factory and applies a null
 * check. It has no dependencies, so create always returns the single INSTANCE, which the JVM
 * builds when InstanceHolder is first used.
 */
package com.brilatro.history.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlansHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlansHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlansHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlansHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlansHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
