/*
 * Builds a ProviderDataSource for Dagger in two steps: it pulls a ProviderApi from its injected
 * Provider, then hands it to ProviderModule.provideProviderDataSource. The API is resolved on
 * every get call, so whether it is shared depends on how that Provider behaves.
 */
package com.brilatro.providerdetails.di;

import com.brilatro.providerdetails.data.api.ProviderApi;
import com.brilatro.providerdetails.data.datasource.ProviderDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideProviderDataSourceFactory implements Factory<ProviderDataSource> {
  private final ProviderModule module;

  private final Provider<ProviderApi> providerApiProvider;

  public ProviderModule_ProvideProviderDataSourceFactory(ProviderModule module,
      Provider<ProviderApi> providerApiProvider) {
    this.module = module;
    this.providerApiProvider = providerApiProvider;
  }

  @Override
  public ProviderDataSource get() {
    // The ProviderApi is fetched here rather than in the constructor, so it is only requested when
    // a data source is actually needed.
    return provideProviderDataSource(module, providerApiProvider.get());
  }

  public static ProviderModule_ProvideProviderDataSourceFactory create(ProviderModule module,
      Provider<ProviderApi> providerApiProvider) {
    return new ProviderModule_ProvideProviderDataSourceFactory(module, providerApiProvider);
  }

  public static ProviderDataSource provideProviderDataSource(ProviderModule instance,
      ProviderApi providerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideProviderDataSource(providerApi));
  }
}
