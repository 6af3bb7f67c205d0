/*
 * Supplies the FavoritesOverlayViewModel key string from one shared factory instance, which the
 * holder class creates on first use.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesOverlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoritesOverlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so get() never yields a null key.
    return Preconditions.checkNotNullFromProvides(FavoritesOverlayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FavoritesOverlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoritesOverlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
