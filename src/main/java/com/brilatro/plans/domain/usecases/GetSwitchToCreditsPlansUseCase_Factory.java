/*
 * Makes GetSwitchToCreditsPlansUseCase, one of MyPlanViewModel's four dependencies, from a
 * PlansRepo provider; get() resolves the repo and hands it to newInstance.
 */
package com.brilatro.plans.domain.usecases;

import com.brilatro.plans.domain.repository.PlansRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSwitchToCreditsPlansUseCase_Factory implements Factory<GetSwitchToCreditsPlansUseCase> {
  private final Provider<PlansRepo> repoProvider;

  public GetSwitchToCreditsPlansUseCase_Factory(Provider<PlansRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSwitchToCreditsPlansUseCase get() {
    // Every call builds a fresh use case, since this class keeps no instance of its own and
    // returns whatever newInstance creates.
    return newInstance(repoProvider.get());
  }

  public static GetSwitchToCreditsPlansUseCase_Factory create(Provider<PlansRepo> repoProvider) {
    return new GetSwitchToCreditsPlansUseCase_Factory(repoProvider);
  }

  public static GetSwitchToCreditsPlansUseCase newInstance(PlansRepo repo) {
    return new GetSwitchToCreditsPlansUseCase(repo);
  }
}
