/*
 * Builds ToggleBranchFavoriteUseCase objects for Dagger by resolving a FavoritesRepository from
 * repoProvider and passing it to newInstance.
 */
package com.brilatro.favorites.domain.usecase;

import com.brilatro.favorites.domain.repository.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleBranchFavoriteUseCase_Factory implements Factory<ToggleBranchFavoriteUseCase> {
  private final Provider<FavoritesRepository> repoProvider;

  public ToggleBranchFavoriteUseCase_Factory(Provider<FavoritesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ToggleBranchFavoriteUseCase get() {
    // Nothing is cached, so each get() builds a fresh use case; whether the repository is shared
    // between them depends only on how repoProvider is scoped.
    return newInstance(repoProvider.get());
  }

  public static ToggleBranchFavoriteUseCase_Factory create(
      Provider<FavoritesRepository> repoProvider) {
    return new ToggleBranchFavoriteUseCase_Factory(repoProvider);
  }

  public static ToggleBranchFavoriteUseCase newInstance(FavoritesRepository repo) {
    return new ToggleBranchFavoriteUseCase(repo);
  }
}
