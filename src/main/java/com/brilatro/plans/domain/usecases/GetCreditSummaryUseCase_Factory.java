/*
 * Builds GetCreditSummaryUseCase from a PlansRepo provider; the use case is a dependency of both
 * MyPlanViewModel and PlansViewModel, which each receive it through their own provider.
 */
package com.brilatro.plans.domain.usecases;

import com.brilatro.plans.domain.repository.PlansRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCreditSummaryUseCase_Factory implements Factory<GetCreditSummaryUseCase> {
  private final Provider<PlansRepo> repoProvider;

  public GetCreditSummaryUseCase_Factory(Provider<PlansRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCreditSummaryUseCase get() {
    // Nothing is cached here, so each get() constructs a new use case around the resolved repo.
    return newInstance(repoProvider.get());
  }

  public static GetCreditSummaryUseCase_Factory create(Provider<PlansRepo> repoProvider) {
    return new GetCreditSummaryUseCase_Factory(repoProvider);
  }

  public static GetCreditSummaryUseCase newInstance(PlansRepo repo) {
    return new GetCreditSummaryUseCase(repo);
  }
}
