/*
 * Builds a HistoryDataSource in two steps: it takes a HistoryApi from its provider, then passes it
 * to HistoryModule.provideHistoryDataSource. So every get() resolves the API before the data
 * source exists, and a null from the module method throws instead of being injected.
 */
package com.brilatro.history.di;

import com.brilatro.history.data.api.HistoryApi;
import com.brilatro.history.data.datasource.HistoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvideHistoryDataSourceFactory implements Factory<HistoryDataSource> {
  private final HistoryModule module;

  private final Provider<HistoryApi> apiProvider;

  public HistoryModule_ProvideHistoryDataSourceFactory(HistoryModule module,
      Provider<HistoryApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HistoryDataSource get() {
    // The provider is asked again on every call, so whether one HistoryApi is shared depends on
    // how that provider is scoped.
    return provideHistoryDataSource(module, apiProvider.get());
  }

  public static HistoryModule_ProvideHistoryDataSourceFactory create(HistoryModule module,
      Provider<HistoryApi> apiProvider) {
    return new HistoryModule_ProvideHistoryDataSourceFactory(module, apiProvider);
  }

  public static HistoryDataSource provideHistoryDataSource(HistoryModule instance,
      HistoryApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDataSource(api));
  }
}
