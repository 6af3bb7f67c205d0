/*
 * Supplies the ClassViewModel key string from a single shared factory instance, created lazily by
 * the holder class.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from KeyModule.provide() by throwing, so callers of get() always receive a
    // non-null key.
    return Preconditions.checkNotNullFromProvides(ClassViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
