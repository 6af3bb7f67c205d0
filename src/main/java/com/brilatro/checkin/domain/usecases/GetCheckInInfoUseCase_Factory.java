/*
 * Builds GetCheckInInfoUseCase objects. get() fetches a CheckInRepo from the stored provider and
 * wraps it in a new use case, so two get() calls always return two distinct use-case objects, even
 * when the repo is shared.
 */
package com.brilatro.checkin.domain.usecases;

import com.brilatro.checkin.domain.repository.CheckInRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckInInfoUseCase_Factory implements Factory<GetCheckInInfoUseCase> {
  private final Provider<CheckInRepo> repoProvider;

  public GetCheckInInfoUseCase_Factory(Provider<CheckInRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCheckInInfoUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetCheckInInfoUseCase_Factory create(Provider<CheckInRepo> repoProvider) {
    return new GetCheckInInfoUseCase_Factory(repoProvider);
  }

  public static GetCheckInInfoUseCase newInstance(CheckInRepo repo) {
    return new GetCheckInInfoUseCase(repo);
  }
}
