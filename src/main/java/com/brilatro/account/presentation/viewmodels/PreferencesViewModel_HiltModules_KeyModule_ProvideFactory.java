/*
 * Exposes PreferencesViewModel's key string as a Factory<String>, with get() and provide() both delegating to
 * KeyModule.provide.
 */
package com.brilatro.account.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so a single instance can be shared; get() simply forwards to the static provide().
 */
public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first create() call and initialized once by the JVM, so all
    // callers get one instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule's string passes through the null check, which would throw a NullPointerException
    // on null.
    return Preconditions.checkNotNullFromProvides(PreferencesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
