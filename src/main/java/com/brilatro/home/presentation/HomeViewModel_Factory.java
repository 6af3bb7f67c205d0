/*
 * Assembles a HomeViewModel from five dependencies: the HomeUseCase, the
 * GetGymsOldUserCanVisitUseCase, the SavedPreferencesRepo, the GetProfileUseCase and the
 * ToggleBranchFavoriteUseCase. get resolves each provider once per call and forwards the results
 * to newInstance, which calls the view model constructor with them in a fixed order. create builds
 * the factory from providers, and newInstance allows direct construction from ready instances.
 */
package com.brilatro.home.presentation;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.favorites.domain.usecase.ToggleBranchFavoriteUseCase;
import com.brilatro.home.domain.useCase.GetGymsOldUserCanVisitUseCase;
import com.brilatro.home.domain.useCase.GetProfileUseCase;
import com.brilatro.home.domain.useCase.HomeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeUseCase> getHomeDataProvider;

  private final Provider<GetGymsOldUserCanVisitUseCase> getGymsOldUserCanVisitUseCaseProvider;

  /**
   * SavedPreferencesRepo is the only dependency here taken from the account package rather than
   * the home package.
   */
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<ToggleBranchFavoriteUseCase> toggleBranchFavoriteUseCaseProvider;

  public HomeViewModel_Factory(Provider<HomeUseCase> getHomeDataProvider,
      Provider<GetGymsOldUserCanVisitUseCase> getGymsOldUserCanVisitUseCaseProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<ToggleBranchFavoriteUseCase> toggleBranchFavoriteUseCaseProvider) {
    this.getHomeDataProvider = getHomeDataProvider;
    this.getGymsOldUserCanVisitUseCaseProvider = getGymsOldUserCanVisitUseCaseProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.toggleBranchFavoriteUseCaseProvider = toggleBranchFavoriteUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, so the HomeUseCase provider is read first, and
    // an exception from any provider stops construction before the view model exists.
    return newInstance(getHomeDataProvider.get(), getGymsOldUserCanVisitUseCaseProvider.get(), preferencesRepoProvider.get(), getProfileUseCaseProvider.get(), toggleBranchFavoriteUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeUseCase> getHomeDataProvider,
      Provider<GetGymsOldUserCanVisitUseCase> getGymsOldUserCanVisitUseCaseProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<ToggleBranchFavoriteUseCase> toggleBranchFavoriteUseCaseProvider) {
    return new HomeViewModel_Factory(getHomeDataProvider, getGymsOldUserCanVisitUseCaseProvider, preferencesRepoProvider, getProfileUseCaseProvider, toggleBranchFavoriteUseCaseProvider);
  }

  public static HomeViewModel newInstance(HomeUseCase getHomeData,
      GetGymsOldUserCanVisitUseCase getGymsOldUserCanVisitUseCase,
      SavedPreferencesRepo preferencesRepo, GetProfileUseCase getProfileUseCase,
      ToggleBranchFavoriteUseCase toggleBranchFavoriteUseCase) {
    // A fresh HomeViewModel is created on every call, so any sharing of a view model has to be
    // handled outside this factory.
    return new HomeViewModel(getHomeData, getGymsOldUserCanVisitUseCase, preferencesRepo, getProfileUseCase, toggleBranchFavoriteUseCase);
  }
}
