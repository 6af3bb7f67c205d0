/*
 * Produces a HomeRepo by first getting a HomeDataSource from its provider and handing it to
 * HomeModule.provideHomeRepo, the last step of this module's chain from HomeApi through data
 * source to repository.
 */
package com.brilatro.home.di;

import com.brilatro.home.data.dataSource.HomeDataSource;
import com.brilatro.home.domain.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeRepoFactory implements Factory<HomeRepo> {
  private final HomeModule module;

  private final Provider<HomeDataSource> homeDataSourceProvider;

  public HomeModule_ProvideHomeRepoFactory(HomeModule module,
      Provider<HomeDataSource> homeDataSourceProvider) {
    this.module = module;
    this.homeDataSourceProvider = homeDataSourceProvider;
  }

  @Override
  public HomeRepo get() {
    return provideHomeRepo(module, homeDataSourceProvider.get());
  }

  public static HomeModule_ProvideHomeRepoFactory create(HomeModule module,
      Provider<HomeDataSource> homeDataSourceProvider) {
    return new HomeModule_ProvideHomeRepoFactory(module, homeDataSourceProvider);
  }

  public static HomeRepo provideHomeRepo(HomeModule instance, HomeDataSource homeDataSource) {
    // Throws if the module hands back null, so every consumer of HomeRepo can assume it receives a
    // non-null instance.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepo(homeDataSource));
  }
}
