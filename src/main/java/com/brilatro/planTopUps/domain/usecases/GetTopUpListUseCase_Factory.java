/*
 * Creates GetTopUpListUseCase from a TopUpsRepo. get resolves the repo per call and delegates to
 * newInstance, which only runs the constructor.
 */
package com.brilatro.planTopUps.domain.usecases;

import com.brilatro.planTopUps.domain.repository.TopUpsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopUpListUseCase_Factory implements Factory<GetTopUpListUseCase> {
  private final Provider<TopUpsRepo> repoProvider;

  public GetTopUpListUseCase_Factory(Provider<TopUpsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTopUpListUseCase get() {
    // Every call returns a new use case; only the repo may be shared, depending on its provider.
    return newInstance(repoProvider.get());
  }

  public static GetTopUpListUseCase_Factory create(Provider<TopUpsRepo> repoProvider) {
    return new GetTopUpListUseCase_Factory(repoProvider);
  }

  public static GetTopUpListUseCase newInstance(TopUpsRepo repo) {
    return new GetTopUpListUseCase(repo);
  }
}
