/*
 * Creates FreeTrialViewModel instances for Dagger from a SavedPreferencesRepo provider and a
 * StartFreeTrialUseCase provider. create() stores both in a factory, get() resolves them in that
 * order, and newInstance passes them straight to the view model constructor.
 */
package com.brilatro.freeTrial.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.freeTrial.domain.usecases.StartFreeTrialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeTrialViewModel_Factory implements Factory<FreeTrialViewModel> {
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<StartFreeTrialUseCase> startFreeTrialUseCaseProvider;

  public FreeTrialViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<StartFreeTrialUseCase> startFreeTrialUseCaseProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.startFreeTrialUseCaseProvider = startFreeTrialUseCaseProvider;
  }

  @Override
  public FreeTrialViewModel get() {
    // Every call resolves both providers again and returns a new view model, so the factory holds
    // no per-instance state.
    return newInstance(preferencesRepoProvider.get(), startFreeTrialUseCaseProvider.get());
  }

  public static FreeTrialViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<StartFreeTrialUseCase> startFreeTrialUseCaseProvider) {
    return new FreeTrialViewModel_Factory(preferencesRepoProvider, startFreeTrialUseCaseProvider);
  }

  /**
   * Argument order matches the view model constructor: preferences repo first, use case second.
   */
  public static FreeTrialViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      StartFreeTrialUseCase startFreeTrialUseCase) {
    return new FreeTrialViewModel(preferencesRepo, startFreeTrialUseCase);
  }
}
