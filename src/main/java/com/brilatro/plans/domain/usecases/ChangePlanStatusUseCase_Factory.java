/*
 * Creates ChangePlanStatusUseCase instances from a PlansRepo provider: get() resolves the repo and
 * delegates to newInstance, while create() is a static form of the constructor.
 */
package com.brilatro.plans.domain.usecases;

import com.brilatro.plans.domain.repository.PlansRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePlanStatusUseCase_Factory implements Factory<ChangePlanStatusUseCase> {
  private final Provider<PlansRepo> repoProvider;

  public ChangePlanStatusUseCase_Factory(Provider<PlansRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangePlanStatusUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static ChangePlanStatusUseCase_Factory create(Provider<PlansRepo> repoProvider) {
    return new ChangePlanStatusUseCase_Factory(repoProvider);
  }

  /**
   * Lets callers that already hold a PlansRepo, such as tests, build the use case without a
   * provider.
   */
  public static ChangePlanStatusUseCase newInstance(PlansRepo repo) {
    return new ChangePlanStatusUseCase(repo);
  }
}
