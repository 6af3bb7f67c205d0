/*
 * Exposes the string from TopUpsViewModel_HiltModules.KeyModule.provide as an injectable value.
 * create returns one shared factory, and provide rejects a null string through
 * checkNotNullFromProvides.
 */
package com.brilatro.planTopUps.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TopUpsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TopUpsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single instance until create first runs; class initialization
   * makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final TopUpsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
