/*
 * Builds a DeleteRecentlySearchesUseCase by pulling a SearchRepository from its provider and
 * passing it to the use case constructor, so Dagger can create the use case on demand.
 */
package com.brilatro.search.domain.usecases;

import com.brilatro.search.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRecentlySearchesUseCase_Factory implements Factory<DeleteRecentlySearchesUseCase> {
  private final Provider<SearchRepository> repoProvider;

  public DeleteRecentlySearchesUseCase_Factory(Provider<SearchRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteRecentlySearchesUseCase get() {
    // Every call builds a new use case, and the repository is fetched from the provider each time,
    // so any sharing depends on how that provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static DeleteRecentlySearchesUseCase_Factory create(
      Provider<SearchRepository> repoProvider) {
    return new DeleteRecentlySearchesUseCase_Factory(repoProvider);
  }

  public static DeleteRecentlySearchesUseCase newInstance(SearchRepository repo) {
    return new DeleteRecentlySearchesUseCase(repo);
  }
}
