/*
 * Creates a CheckInUseCase around a CheckInRepo from a provider. get() resolves the repo on every
 * call and passes it to newInstance. Callers that already hold a repo can call newInstance
 * directly and skip the provider.
 */
package com.brilatro.checkin.domain.usecases;

import com.brilatro.checkin.domain.repository.CheckInRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInUseCase_Factory implements Factory<CheckInUseCase> {
  private final Provider<CheckInRepo> repoProvider;

  public CheckInUseCase_Factory(Provider<CheckInRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckInUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CheckInUseCase_Factory create(Provider<CheckInRepo> repoProvider) {
    return new CheckInUseCase_Factory(repoProvider);
  }

  public static CheckInUseCase newInstance(CheckInRepo repo) {
    return new CheckInUseCase(repo);
  }
}
