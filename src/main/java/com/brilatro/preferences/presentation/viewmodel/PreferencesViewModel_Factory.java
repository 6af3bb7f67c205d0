/*
 * Builds PreferencesViewModel from three dependencies: the SavedPreferencesRepo, GetCitiesUseCase
 * and UpdateUserPreferencesUseCase. get resolves all three providers and passes them to the
 * constructor through newInstance, so every call returns a new view model. The binding in
 * PreferencesViewModel_HiltModules, which maps this type into the ViewModel map, needs a
 * PreferencesViewModel, and this factory builds that instance.
 */
package com.brilatro.preferences.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.preferences.domain.usecases.GetCitiesUseCase;
import com.brilatro.preferences.domain.usecases.UpdateUserPreferencesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<GetCitiesUseCase> getCitiesUseCaseProvider;

  private final Provider<UpdateUserPreferencesUseCase> updatePreferencesUseCaseProvider;

  public PreferencesViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<UpdateUserPreferencesUseCase> updatePreferencesUseCaseProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.getCitiesUseCaseProvider = getCitiesUseCaseProvider;
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in constructor
    // order; an exception from one stops creation before the later ones run.
    return newInstance(preferencesRepoProvider.get(), getCitiesUseCaseProvider.get(), updatePreferencesUseCaseProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<UpdateUserPreferencesUseCase> updatePreferencesUseCaseProvider) {
    return new PreferencesViewModel_Factory(preferencesRepoProvider, getCitiesUseCaseProvider, updatePreferencesUseCaseProvider);
  }

  /**
   * Lets callers that already hold the repo and use cases construct the view model without
   * Providers.
   */
  public static PreferencesViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      GetCitiesUseCase getCitiesUseCase, UpdateUserPreferencesUseCase updatePreferencesUseCase) {
    return new PreferencesViewModel(preferencesRepo, getCitiesUseCase, updatePreferencesUseCase);
  }
}
