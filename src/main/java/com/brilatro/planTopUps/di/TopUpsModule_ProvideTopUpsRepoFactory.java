/*
 * Produces a TopUpsRepo as the last link in the chain from api to data source to repo. get asks
 * dataSourceProvider for a TopUpsDataSource and passes it to TopUpsModule.provideTopUpsRepo.
 */
package com.brilatro.planTopUps.di;

import com.brilatro.planTopUps.data.datasources.TopUpsDataSource;
import com.brilatro.planTopUps.domain.repository.TopUpsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopUpsModule_ProvideTopUpsRepoFactory implements Factory<TopUpsRepo> {
  private final TopUpsModule module;

  private final Provider<TopUpsDataSource> dataSourceProvider;

  public TopUpsModule_ProvideTopUpsRepoFactory(TopUpsModule module,
      Provider<TopUpsDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TopUpsRepo get() {
    // The provider is queried on each get, so it may return a fresh or a shared data source
    // depending on its binding.
    return provideTopUpsRepo(module, dataSourceProvider.get());
  }

  public static TopUpsModule_ProvideTopUpsRepoFactory create(TopUpsModule module,
      Provider<TopUpsDataSource> dataSourceProvider) {
    return new TopUpsModule_ProvideTopUpsRepoFactory(module, dataSourceProvider);
  }

  public static TopUpsRepo provideTopUpsRepo(TopUpsModule instance, TopUpsDataSource dataSource) {
    // A null from provideTopUpsRepo throws here rather than reaching the use cases.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpsRepo(dataSource));
  }
}
