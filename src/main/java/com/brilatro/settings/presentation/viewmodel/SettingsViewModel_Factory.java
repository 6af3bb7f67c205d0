/*
 * Creates SettingsViewModel objects for Dagger from providers of saved preferences, logout,
 * current-city update, language utilities and profile editing. create stores the five providers,
 * and get resolves them all and forwards the results to newInstance. newInstance always calls the
 * constructor, so each get yields a separate view model built from whatever the providers return
 * at that time.
 */
package com.brilatro.settings.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.account.domain.usecases.LogoutUseCase;
import com.brilatro.preferences.domain.usecases.UpdateCurrentCityUseCase;
import com.brilatro.settings.domain.usecases.EditProfileUseCase;
import com.brilatro.utils.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Named citiesUseCaseProvider, but it carries the UpdateCurrentCityUseCase that fills the
   * constructor's third argument.
   */
  private final Provider<UpdateCurrentCityUseCase> citiesUseCaseProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public SettingsViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UpdateCurrentCityUseCase> citiesUseCaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.citiesUseCaseProvider = citiesUseCaseProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
  }

  /**
   * Evaluates the five providers left to right before construction, so an exception from any of
   * them stops the build.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(preferencesRepoProvider.get(), logoutUseCaseProvider.get(), citiesUseCaseProvider.get(), languageUtilsProvider.get(), editProfileUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UpdateCurrentCityUseCase> citiesUseCaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider) {
    return new SettingsViewModel_Factory(preferencesRepoProvider, logoutUseCaseProvider, citiesUseCaseProvider, languageUtilsProvider, editProfileUseCaseProvider);
  }

  /**
   * Forwards the arguments unchanged and in the order received to the SettingsViewModel
   * constructor.
   */
  public static SettingsViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      LogoutUseCase logoutUseCase, UpdateCurrentCityUseCase citiesUseCase, LanguageUtils languageUtils,
      EditProfileUseCase editProfileUseCase) {
    return new SettingsViewModel(preferencesRepo, logoutUseCase, citiesUseCase, languageUtils, editProfileUseCase);
  }
}
