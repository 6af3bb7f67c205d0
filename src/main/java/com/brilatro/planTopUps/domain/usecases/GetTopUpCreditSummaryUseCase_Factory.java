/*
 * Builds GetTopUpCreditSummaryUseCase objects, each wrapping a TopUpsRepo fetched from
 * repoProvider when get runs. The static newInstance lets a caller that already holds a repo skip
 * the provider.
 */
package com.brilatro.planTopUps.domain.usecases;

import com.brilatro.planTopUps.domain.repository.TopUpsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopUpCreditSummaryUseCase_Factory implements Factory<GetTopUpCreditSummaryUseCase> {
  private final Provider<TopUpsRepo> repoProvider;

  public GetTopUpCreditSummaryUseCase_Factory(Provider<TopUpsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTopUpCreditSummaryUseCase get() {
    // Each call to get makes a new use case and asks the provider again for its repo.
    return newInstance(repoProvider.get());
  }

  public static GetTopUpCreditSummaryUseCase_Factory create(Provider<TopUpsRepo> repoProvider) {
    return new GetTopUpCreditSummaryUseCase_Factory(repoProvider);
  }

  public static GetTopUpCreditSummaryUseCase newInstance(TopUpsRepo repo) {
    return new GetTopUpCreditSummaryUseCase(repo);
  }
}
