/*
 * Supplies GetPlansUseCase, a dependency of PlansViewModel, by resolving a PlansRepo provider in
 * get() and passing the repo to newInstance.
 */
package com.brilatro.plans.domain.usecases;

import com.brilatro.plans.domain.repository.PlansRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlansUseCase_Factory implements Factory<GetPlansUseCase> {
  private final Provider<PlansRepo> repoProvider;

  public GetPlansUseCase_Factory(Provider<PlansRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPlansUseCase get() {
    // The repo provider is not touched until get() runs, and it is asked again on every call.
    return newInstance(repoProvider.get());
  }

  public static GetPlansUseCase_Factory create(Provider<PlansRepo> repoProvider) {
    return new GetPlansUseCase_Factory(repoProvider);
  }

  public static GetPlansUseCase newInstance(PlansRepo repo) {
    return new GetPlansUseCase(repo);
  }
}
