/*
 * Builds the splash graph's HomeRepo by pulling a HomeDataSource from its provider and passing it
 * to SplashModule.provideHomeRepo; that data source in turn depends on the splash HomeApi binding.
 */
package com.brilatro.home.di;

import com.brilatro.home.data.dataSource.HomeDataSource;
import com.brilatro.home.domain.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideHomeRepoFactory implements Factory<HomeRepo> {
  private final SplashModule module;

  private final Provider<HomeDataSource> homeDataSourceProvider;

  public SplashModule_ProvideHomeRepoFactory(SplashModule module,
      Provider<HomeDataSource> homeDataSourceProvider) {
    this.module = module;
    this.homeDataSourceProvider = homeDataSourceProvider;
  }

  @Override
  public HomeRepo get() {
    // Each call reads the provider afresh, so whether the same repository comes back across calls
    // follows the provider's scoping, not this factory.
    return provideHomeRepo(module, homeDataSourceProvider.get());
  }

  public static SplashModule_ProvideHomeRepoFactory create(SplashModule module,
      Provider<HomeDataSource> homeDataSourceProvider) {
    return new SplashModule_ProvideHomeRepoFactory(module, homeDataSourceProvider);
  }

  public static HomeRepo provideHomeRepo(SplashModule instance, HomeDataSource homeDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepo(homeDataSource));
  }
}
