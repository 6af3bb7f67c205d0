/*
 * Builds a FavoritesDataSource from a FavoritesApi. Each get takes a value from the api provider
 * and passes it to the module's provideFavoritesDataSource. The static create and
 * provideFavoritesDataSource let callers build the factory, or get a data source straight from a
 * module and an api.
 */
package com.brilatro.favorites.di;

import com.brilatro.favorites.data.api.FavoritesApi;
import com.brilatro.favorites.data.datasource.FavoritesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesDataSourceFactory implements Factory<FavoritesDataSource> {
  private final FavoritesModule module;

  private final Provider<FavoritesApi> apiProvider;

  public FavoritesModule_ProvideFavoritesDataSourceFactory(FavoritesModule module,
      Provider<FavoritesApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoritesDataSource get() {
    // The provider is read on every get call. Whether data sources share one api depends on how
    // that provider is scoped.
    return provideFavoritesDataSource(module, apiProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesDataSourceFactory create(FavoritesModule module,
      Provider<FavoritesApi> apiProvider) {
    return new FavoritesModule_ProvideFavoritesDataSourceFactory(module, apiProvider);
  }

  public static FavoritesDataSource provideFavoritesDataSource(FavoritesModule instance,
      FavoritesApi api) {
    // A null returned by the module becomes a NullPointerException here instead of being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesDataSource(api));
  }
}
