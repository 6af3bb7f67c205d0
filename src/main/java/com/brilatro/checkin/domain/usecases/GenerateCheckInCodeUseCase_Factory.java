/*
 * Supplies GenerateCheckInCodeUseCase instances built around a CheckInRepo. The repo comes from
 * the same kind of provider the other check-in use-case factories take, so they can all share one
 * repo binding.
 */
package com.brilatro.checkin.domain.usecases;

import com.brilatro.checkin.domain.repository.CheckInRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateCheckInCodeUseCase_Factory implements Factory<GenerateCheckInCodeUseCase> {
  private final Provider<CheckInRepo> repoProvider;

  public GenerateCheckInCodeUseCase_Factory(Provider<CheckInRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GenerateCheckInCodeUseCase get() {
    // No null check is made here, unlike the module factories that wrap provider methods.
    return newInstance(repoProvider.get());
  }

  public static GenerateCheckInCodeUseCase_Factory create(Provider<CheckInRepo> repoProvider) {
    return new GenerateCheckInCodeUseCase_Factory(repoProvider);
  }

  public static GenerateCheckInCodeUseCase newInstance(CheckInRepo repo) {
    return new GenerateCheckInCodeUseCase(repo);
  }
}
