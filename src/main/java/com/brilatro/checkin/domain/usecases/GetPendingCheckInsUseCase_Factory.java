/*
 * Produces GetPendingCheckInsUseCase objects over a CheckInRepo. create() only stores the
 * provider, and the repo is not looked up until get() runs. get() then hands the repo to
 * newInstance, which does the construction.
 */
package com.brilatro.checkin.domain.usecases;

import com.brilatro.checkin.domain.repository.CheckInRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPendingCheckInsUseCase_Factory implements Factory<GetPendingCheckInsUseCase> {
  private final Provider<CheckInRepo> repoProvider;

  public GetPendingCheckInsUseCase_Factory(Provider<CheckInRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPendingCheckInsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetPendingCheckInsUseCase_Factory create(Provider<CheckInRepo> repoProvider) {
    return new GetPendingCheckInsUseCase_Factory(repoProvider);
  }

  public static GetPendingCheckInsUseCase newInstance(CheckInRepo repo) {
    return new GetPendingCheckInsUseCase(repo);
  }
}
