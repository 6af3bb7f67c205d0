/*
 * Builds SearchRepository from SearchModule.provideSearchRepo, which takes a SearchDataSource and
 * a SavedPreferencesRepo. The module instance and both providers are stored at construction. Get
 * resolves the data source first, then the preferences repo, and passes both to the static
 * provideSearchRepo. That method can also be called directly with ready dependencies, and it
 * throws NullPointerException if the module returns null.
 */
package com.brilatro.search.di;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.search.data.datasource.SearchDataSource;
import com.brilatro.search.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchRepoFactory implements Factory<SearchRepository> {
  private final SearchModule module;

  private final Provider<SearchDataSource> dataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public SearchModule_ProvideSearchRepoFactory(SearchModule module,
      Provider<SearchDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public SearchRepository get() {
    // Java evaluates arguments left to right, so the data source provider always runs before the
    // preferences provider.
    return provideSearchRepo(module, dataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static SearchModule_ProvideSearchRepoFactory create(SearchModule module,
      Provider<SearchDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new SearchModule_ProvideSearchRepoFactory(module, dataSourceProvider, preferencesRepoProvider);
  }

  public static SearchRepository provideSearchRepo(SearchModule instance, SearchDataSource dataSource,
      SavedPreferencesRepo preferencesRepo) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepo(dataSource, preferencesRepo));
  }
}
