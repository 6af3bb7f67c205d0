/*
 * Supplies SearchApi to the Dagger graph by calling provideSearchApi on the given SearchModule
 * instance. Each get call invokes the module method again, so any caching is left to scoping
 * outside this class.
 */
package com.brilatro.search.di;

import com.brilatro.search.data.api.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final SearchModule module;

  public SearchModule_ProvideSearchApiFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchApi get() {
    return provideSearchApi(module);
  }

  public static SearchModule_ProvideSearchApiFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchApiFactory(module);
  }

  public static SearchApi provideSearchApi(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApi());
  }
}
