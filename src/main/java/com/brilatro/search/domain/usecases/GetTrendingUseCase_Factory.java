/*
 * Dagger factory for GetTrendingUseCase: get pulls a SearchRepository from repoProvider and
 * newInstance wraps it in a freshly constructed use case.
 */
package com.brilatro.search.domain.usecases;

import com.brilatro.search.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrendingUseCase_Factory implements Factory<GetTrendingUseCase> {
  /**
   * Held instead of a repository so that resolution is put off until get runs.
   */
  private final Provider<SearchRepository> repoProvider;

  public GetTrendingUseCase_Factory(Provider<SearchRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTrendingUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetTrendingUseCase_Factory create(Provider<SearchRepository> repoProvider) {
    return new GetTrendingUseCase_Factory(repoProvider);
  }

  public static GetTrendingUseCase newInstance(SearchRepository repo) {
    return new GetTrendingUseCase(repo);
  }
}
