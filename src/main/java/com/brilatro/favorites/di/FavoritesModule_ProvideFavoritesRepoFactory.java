/*
 * Produces a FavoritesRepository as the last step of the favorites chain: the api feeds the data
 * source, and this factory passes that data source to provideFavoritesRepo. Each get takes a data
 * source from its provider and calls the module again. The static create and provideFavoritesRepo
 * let callers build the factory, or get a repository straight from a module and a data source.
 */
package com.brilatro.favorites.di;

import com.brilatro.favorites.data.datasource.FavoritesDataSource;
import com.brilatro.favorites.domain.repository.FavoritesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesRepoFactory implements Factory<FavoritesRepository> {
  private final FavoritesModule module;

  private final Provider<FavoritesDataSource> dataSourceProvider;

  public FavoritesModule_ProvideFavoritesRepoFactory(FavoritesModule module,
      Provider<FavoritesDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FavoritesRepository get() {
    // The data source provider is read on every get call. Repeated calls therefore get whatever
    // that provider returns each time.
    return provideFavoritesRepo(module, dataSourceProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesRepoFactory create(FavoritesModule module,
      Provider<FavoritesDataSource> dataSourceProvider) {
    return new FavoritesModule_ProvideFavoritesRepoFactory(module, dataSourceProvider);
  }

  public static FavoritesRepository provideFavoritesRepo(FavoritesModule instance,
      FavoritesDataSource dataSource) {
    // A null returned by provideFavoritesRepo becomes a NullPointerException instead of a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesRepo(dataSource));
  }
}
