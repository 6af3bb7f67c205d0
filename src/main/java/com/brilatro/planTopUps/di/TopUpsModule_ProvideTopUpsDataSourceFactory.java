/*
 * Builds a TopUpsDataSource for injection. get first pulls a TopUpsApi from apiProvider and then
 * hands it to the module's provideTopUpsDataSource. The api is resolved again on every call to
 * get, so whether one api is shared depends on how that provider's binding is set up.
 */
package com.brilatro.planTopUps.di;

import com.brilatro.planTopUps.data.api.TopUpsApi;
import com.brilatro.planTopUps.data.datasources.TopUpsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopUpsModule_ProvideTopUpsDataSourceFactory implements Factory<TopUpsDataSource> {
  private final TopUpsModule module;

  private final Provider<TopUpsApi> apiProvider;

  public TopUpsModule_ProvideTopUpsDataSourceFactory(TopUpsModule module,
      Provider<TopUpsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TopUpsDataSource get() {
    // The api must be fetched first because it is the argument the module method needs.
    return provideTopUpsDataSource(module, apiProvider.get());
  }

  public static TopUpsModule_ProvideTopUpsDataSourceFactory create(TopUpsModule module,
      Provider<TopUpsApi> apiProvider) {
    return new TopUpsModule_ProvideTopUpsDataSourceFactory(module, apiProvider);
  }

  public static TopUpsDataSource provideTopUpsDataSource(TopUpsModule instance, TopUpsApi api) {
    // A null data source from the module fails here instead of later in the repo.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpsDataSource(api));
  }
}
