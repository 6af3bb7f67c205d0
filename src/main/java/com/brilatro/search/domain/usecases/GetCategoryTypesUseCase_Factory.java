/*
 * Supplies GetCategoryTypesUseCase instances to Dagger, each wrapping the SearchRepository that
 * repoProvider yields at the moment get is called.
 */
package com.brilatro.search.domain.usecases;

import com.brilatro.search.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoryTypesUseCase_Factory implements Factory<GetCategoryTypesUseCase> {
  private final Provider<SearchRepository> repoProvider;

  public GetCategoryTypesUseCase_Factory(Provider<SearchRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCategoryTypesUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetCategoryTypesUseCase_Factory create(Provider<SearchRepository> repoProvider) {
    return new GetCategoryTypesUseCase_Factory(repoProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a repository; it
   * always returns a fresh use case.
   */
  public static GetCategoryTypesUseCase newInstance(SearchRepository repo) {
    return new GetCategoryTypesUseCase(repo);
  }
}
