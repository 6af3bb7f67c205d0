/*
 * Produces SearchDataSource through SearchModule.provideSearchDataSource, feeding it a SearchApi.
 * The module and the SearchApi provider are fixed at construction. Get resolves the API at call
 * time, passes it in, and then rejects a null data source with NullPointerException.
 */
package com.brilatro.search.di;

import com.brilatro.search.data.api.SearchApi;
import com.brilatro.search.data.datasource.SearchDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchDataSourceFactory implements Factory<SearchDataSource> {
  private final SearchModule module;

  private final Provider<SearchApi> apiProvider;

  public SearchModule_ProvideSearchDataSourceFactory(SearchModule module,
      Provider<SearchApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchDataSource get() {
    // The API is resolved before the module method runs, so a failure in the API provider surfaces
    // here without the module being called.
    return provideSearchDataSource(module, apiProvider.get());
  }

  public static SearchModule_ProvideSearchDataSourceFactory create(SearchModule module,
      Provider<SearchApi> apiProvider) {
    return new SearchModule_ProvideSearchDataSourceFactory(module, apiProvider);
  }

  public static SearchDataSource provideSearchDataSource(SearchModule instance, SearchApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDataSource(api));
  }
}
