/*
 * Exposes the KeyModule name string as a Factory and passes it through a null check. It holds no
 * dependencies, so create always returns the single INSTANCE. The JVM builds that instance when
 * InstanceHolder is first used.
 */
package com.brilatro.history.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditsTransactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditsTransactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreditsTransactionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreditsTransactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditsTransactionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
