/*
 * Creates FavoritesViewModel instances for Dagger from two providers, one for
 * GetFavoritesBranchUseCase and one for SavedPreferencesRepo. create() wraps the providers in a
 * factory, get() resolves both and hands them to newInstance, and newInstance calls the view model
 * constructor directly.
 */
package com.brilatro.favorites.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.favorites.domain.usecase.GetFavoritesBranchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<GetFavoritesBranchUseCase> getFavoritesBranchesUseCaseProvider;

  private final Provider<SavedPreferencesRepo> savedPreferencesRepoProvider;

  public FavoritesViewModel_Factory(
      Provider<GetFavoritesBranchUseCase> getFavoritesBranchesUseCaseProvider,
      Provider<SavedPreferencesRepo> savedPreferencesRepoProvider) {
    this.getFavoritesBranchesUseCaseProvider = getFavoritesBranchesUseCaseProvider;
    this.savedPreferencesRepoProvider = savedPreferencesRepoProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Providers are resolved in constructor-argument order, use case first and then the
    // preferences repo, and each call yields a new view model.
    return newInstance(getFavoritesBranchesUseCaseProvider.get(), savedPreferencesRepoProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<GetFavoritesBranchUseCase> getFavoritesBranchesUseCaseProvider,
      Provider<SavedPreferencesRepo> savedPreferencesRepoProvider) {
    return new FavoritesViewModel_Factory(getFavoritesBranchesUseCaseProvider, savedPreferencesRepoProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can build the view model without a
   * factory object.
   */
  public static FavoritesViewModel newInstance(GetFavoritesBranchUseCase getFavoritesBranchesUseCase,
      SavedPreferencesRepo savedPreferencesRepo) {
    return new FavoritesViewModel(getFavoritesBranchesUseCase, savedPreferencesRepo);
  }
}
