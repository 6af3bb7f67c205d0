/*
 * Produces GetSearchResultUseCase instances by resolving a SearchRepository from repoProvider and
 * passing it straight to the constructor, with no caching in this class.
 */
package com.brilatro.search.domain.usecases;

import com.brilatro.search.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchResultUseCase_Factory implements Factory<GetSearchResultUseCase> {
  private final Provider<SearchRepository> repoProvider;

  public GetSearchResultUseCase_Factory(Provider<SearchRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSearchResultUseCase get() {
    // A new use case is returned on every call, even when the provider hands back the same
    // repository.
    return newInstance(repoProvider.get());
  }

  public static GetSearchResultUseCase_Factory create(Provider<SearchRepository> repoProvider) {
    return new GetSearchResultUseCase_Factory(repoProvider);
  }

  public static GetSearchResultUseCase newInstance(SearchRepository repo) {
    return new GetSearchResultUseCase(repo);
  }
}
