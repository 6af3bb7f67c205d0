/*
 * Constructs SubscribeToPlanUseCase around a PlansRepo taken from the stored provider; create()
 * and the constructor only store that provider, and get() does the building.
 */
package com.brilatro.plans.domain.usecases;

import com.brilatro.plans.domain.repository.PlansRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeToPlanUseCase_Factory implements Factory<SubscribeToPlanUseCase> {
  private final Provider<PlansRepo> repoProvider;

  public SubscribeToPlanUseCase_Factory(Provider<PlansRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SubscribeToPlanUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SubscribeToPlanUseCase_Factory create(Provider<PlansRepo> repoProvider) {
    return new SubscribeToPlanUseCase_Factory(repoProvider);
  }

  /**
   * Direct constructor call with an already resolved repo, bypassing the provider entirely.
   */
  public static SubscribeToPlanUseCase newInstance(PlansRepo repo) {
    return new SubscribeToPlanUseCase(repo);
  }
}
