/*
 * Produces a HistoryRepository from a HistoryDataSource, the next link after the
 * API-to-data-source step. get() fetches the data source through its provider and then calls
 * HistoryModule.provideHistoryRepository. The static provideHistoryRepository lets a caller that
 * already holds a data source skip the provider.
 */
package com.brilatro.history.di;

import com.brilatro.history.data.datasource.HistoryDataSource;
import com.brilatro.history.domain.repository.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final HistoryModule module;

  private final Provider<HistoryDataSource> dataSourceProvider;

  public HistoryModule_ProvideHistoryRepositoryFactory(HistoryModule module,
      Provider<HistoryDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HistoryRepository get() {
    return provideHistoryRepository(module, dataSourceProvider.get());
  }

  public static HistoryModule_ProvideHistoryRepositoryFactory create(HistoryModule module,
      Provider<HistoryDataSource> dataSourceProvider) {
    return new HistoryModule_ProvideHistoryRepositoryFactory(module, dataSourceProvider);
  }

  public static HistoryRepository provideHistoryRepository(HistoryModule instance,
      HistoryDataSource dataSource) {
    // A null repository from the module throws here, so it never reaches the use cases that depend
    // on it.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository(dataSource));
  }
}
