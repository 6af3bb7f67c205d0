/*
 * Builds LocationPermissionViewModel instances from a Context provider. The provider is stored
 * unresolved and asked for a Context each time get() runs.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPermissionViewModel_Factory implements Factory<LocationPermissionViewModel> {
  private final Provider<Context> contextProvider;

  public LocationPermissionViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPermissionViewModel get() {
    // The Context is fetched per call, so each view model holds whichever Context the provider
    // supplies at that moment.
    return newInstance(contextProvider.get());
  }

  public static LocationPermissionViewModel_Factory create(Provider<Context> contextProvider) {
    return new LocationPermissionViewModel_Factory(contextProvider);
  }

  public static LocationPermissionViewModel newInstance(Context context) {
    return new LocationPermissionViewModel(context);
  }
}
