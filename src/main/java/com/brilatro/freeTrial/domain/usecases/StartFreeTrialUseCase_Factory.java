/*
 * Builds StartFreeTrialUseCase objects for Dagger: get() resolves a FreeTrialRepository from
 * repositoryProvider and passes it to newInstance, which calls the use case constructor.
 */
package com.brilatro.freeTrial.domain.usecases;

import com.brilatro.freeTrial.domain.repository.FreeTrialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartFreeTrialUseCase_Factory implements Factory<StartFreeTrialUseCase> {
  private final Provider<FreeTrialRepository> repositoryProvider;

  public StartFreeTrialUseCase_Factory(Provider<FreeTrialRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartFreeTrialUseCase get() {
    // Unscoped: each call builds a new use case, and the repository is resolved again on every
    // call.
    return newInstance(repositoryProvider.get());
  }

  public static StartFreeTrialUseCase_Factory create(
      Provider<FreeTrialRepository> repositoryProvider) {
    return new StartFreeTrialUseCase_Factory(repositoryProvider);
  }

  public static StartFreeTrialUseCase newInstance(FreeTrialRepository repository) {
    return new StartFreeTrialUseCase(repository);
  }
}
