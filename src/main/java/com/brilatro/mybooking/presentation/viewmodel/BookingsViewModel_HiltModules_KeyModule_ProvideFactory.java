/*
 * Exposes the BookingsViewModel key string as a Factory by delegating to KeyModule.provide. There
 * is no state, so create always returns the one shared instance from the lazily loaded holder.
 */
package com.brilatro.mybooking.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The non-null check guards the contract even though provide returns a constant literal.
    return Preconditions.checkNotNullFromProvides(BookingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
