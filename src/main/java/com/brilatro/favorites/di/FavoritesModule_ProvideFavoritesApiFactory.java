/*
 * Supplies FavoritesApi to the dependency graph by calling FavoritesModule.provideFavoritesApi on
 * every get call. The factory stores only the module, never the api it returns.
 */
package com.brilatro.favorites.di;

import com.brilatro.favorites.data.api.FavoritesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvideFavoritesApiFactory implements Factory<FavoritesApi> {
  private final FavoritesModule module;

  public FavoritesModule_ProvideFavoritesApiFactory(FavoritesModule module) {
    this.module = module;
  }

  @Override
  public FavoritesApi get() {
    return provideFavoritesApi(module);
  }

  public static FavoritesModule_ProvideFavoritesApiFactory create(FavoritesModule module) {
    return new FavoritesModule_ProvideFavoritesApiFactory(module);
  }

  public static FavoritesApi provideFavoritesApi(FavoritesModule instance) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // null never reaches the code that receives the api.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesApi());
  }
}
