/*
 * Produces AutoRenewPlanUseCase objects for dependency injection by holding a PlansRepo provider
 * and calling the use case constructor through newInstance.
 */
package com.brilatro.plans.domain.usecases;

import com.brilatro.plans.domain.repository.PlansRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoRenewPlanUseCase_Factory implements Factory<AutoRenewPlanUseCase> {
  private final Provider<PlansRepo> repoProvider;

  public AutoRenewPlanUseCase_Factory(Provider<PlansRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AutoRenewPlanUseCase get() {
    // The repo is fetched only when get() runs, and every call builds a new use case; whether the
    // repo is shared depends on the provider.
    return newInstance(repoProvider.get());
  }

  public static AutoRenewPlanUseCase_Factory create(Provider<PlansRepo> repoProvider) {
    return new AutoRenewPlanUseCase_Factory(repoProvider);
  }

  public static AutoRenewPlanUseCase newInstance(PlansRepo repo) {
    return new AutoRenewPlanUseCase(repo);
  }
}
