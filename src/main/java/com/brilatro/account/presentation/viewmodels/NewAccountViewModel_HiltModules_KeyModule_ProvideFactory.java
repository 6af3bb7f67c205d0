/*
 * Exposes NewAccountViewModel's key string as a Factory<String>, with get() and provide() both delegating to
 * KeyModule.provide.
 */
package com.brilatro.account.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no state, so one shared instance serves every caller, and get() returns exactly what the
 * static provide() returns.
 */
public final class NewAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder once, on the first create() call, so every create()
    // returns that same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check guards the constant string from KeyModule, failing with a
    // NullPointerException should it ever be null.
    return Preconditions.checkNotNullFromProvides(NewAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
