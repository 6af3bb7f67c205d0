/*
 * Exposes MyPlanViewModel's key string as a Factory<String>, with get() and provide() both
 * delegating to KeyModule.provide.
 */
package com.brilatro.plans.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(MyPlanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating the single shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final MyPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
