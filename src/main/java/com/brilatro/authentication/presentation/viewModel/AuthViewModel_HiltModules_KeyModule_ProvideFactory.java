/*
 * Exposes AuthViewModel's key string as a Factory<String>, with get() and provide() both delegating to
 * KeyModule.provide.
 */
package com.brilatro.authentication.presentation.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no fields, so one shared instance is enough; get() forwards to the static provide().
 */
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized once by the JVM on first use, so every create() returns the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Whatever AuthViewModel_HiltModules.KeyModule.provide returns passes a null check that throws
    // a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(AuthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
