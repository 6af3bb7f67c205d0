/*
 * Supplies the map key string from LocationPermissionViewModel_HiltModules.KeyModule to Dagger as
 * a stateless Factory of String. Both get and the static provide delegate to KeyModule.provide and
 * reject a null result.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationPermissionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built on the first create call, when the JVM initializes this holder
   * class.
   */
  private static final class InstanceHolder {
    private static final LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
