/*
 * Creates GetRecentlySearchesUseCase objects for Dagger: get resolves the SearchRepository through
 * repoProvider and hands it to newInstance, which calls the constructor.
 */
package com.brilatro.search.domain.usecases;

import com.brilatro.search.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentlySearchesUseCase_Factory implements Factory<GetRecentlySearchesUseCase> {
  private final Provider<SearchRepository> repoProvider;

  public GetRecentlySearchesUseCase_Factory(Provider<SearchRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRecentlySearchesUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Only wraps the given provider; nothing is resolved until get is invoked, so building the
   * factory never touches the repository.
   */
  public static GetRecentlySearchesUseCase_Factory create(Provider<SearchRepository> repoProvider) {
    return new GetRecentlySearchesUseCase_Factory(repoProvider);
  }

  public static GetRecentlySearchesUseCase newInstance(SearchRepository repo) {
    return new GetRecentlySearchesUseCase(repo);
  }
}
