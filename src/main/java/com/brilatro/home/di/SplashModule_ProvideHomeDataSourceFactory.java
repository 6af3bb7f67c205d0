/*
 * Creates a HomeDataSource for the splash graph: get fetches a HomeApi from its provider, then
 * calls SplashModule.provideHomeDataSource with it, following the HomeModule path but against the
 * splash module instance.
 */
package com.brilatro.home.di;

import com.brilatro.home.data.api.HomeApi;
import com.brilatro.home.data.dataSource.HomeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideHomeDataSourceFactory implements Factory<HomeDataSource> {
  private final SplashModule module;

  /**
   * This provider is only read inside get, so no HomeApi is obtained until a data source is
   * requested.
   */
  private final Provider<HomeApi> homeApiProvider;

  public SplashModule_ProvideHomeDataSourceFactory(SplashModule module,
      Provider<HomeApi> homeApiProvider) {
    this.module = module;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HomeDataSource get() {
    return provideHomeDataSource(module, homeApiProvider.get());
  }

  public static SplashModule_ProvideHomeDataSourceFactory create(SplashModule module,
      Provider<HomeApi> homeApiProvider) {
    return new SplashModule_ProvideHomeDataSourceFactory(module, homeApiProvider);
  }

  public static HomeDataSource provideHomeDataSource(SplashModule instance, HomeApi homeApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeDataSource(homeApi));
  }
}
