/*
 * Builds a HomeDataSource from HomeModule in two steps: get first pulls a HomeApi from the
 * injected provider, then passes it to the module's provideHomeDataSource, so the data source
 * always rests on the HomeApi binding.
 */
package com.brilatro.home.di;

import com.brilatro.home.data.api.HomeApi;
import com.brilatro.home.data.dataSource.HomeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeDataSourceFactory implements Factory<HomeDataSource> {
  private final HomeModule module;

  private final Provider<HomeApi> homeApiProvider;

  public HomeModule_ProvideHomeDataSourceFactory(HomeModule module,
      Provider<HomeApi> homeApiProvider) {
    this.module = module;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HomeDataSource get() {
    // The provider is asked again on every get, so whether the HomeApi instance is shared depends
    // on that provider's scope, not on this factory.
    return provideHomeDataSource(module, homeApiProvider.get());
  }

  public static HomeModule_ProvideHomeDataSourceFactory create(HomeModule module,
      Provider<HomeApi> homeApiProvider) {
    return new HomeModule_ProvideHomeDataSourceFactory(module, homeApiProvider);
  }

  public static HomeDataSource provideHomeDataSource(HomeModule instance, HomeApi homeApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeDataSource(homeApi));
  }
}
