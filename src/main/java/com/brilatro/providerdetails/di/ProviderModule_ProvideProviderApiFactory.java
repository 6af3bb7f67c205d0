/*
 * Supplies a ProviderApi to Dagger by calling provideProviderApi on the ProviderModule held since
 * construction. Both get and the static provideProviderApi follow this same path.
 */
package com.brilatro.providerdetails.di;

import com.brilatro.providerdetails.data.api.ProviderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideProviderApiFactory implements Factory<ProviderApi> {
  private final ProviderModule module;

  public ProviderModule_ProvideProviderApiFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public ProviderApi get() {
    return provideProviderApi(module);
  }

  public static ProviderModule_ProvideProviderApiFactory create(ProviderModule module) {
    return new ProviderModule_ProvideProviderApiFactory(module);
  }

  public static ProviderApi provideProviderApi(ProviderModule instance) {
    // A null return from the module method raises a NullPointerException here, so callers of get
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideProviderApi());
  }
}
