/*
 * Builds GetFavoritesBranchUseCase objects for Dagger: get() pulls a FavoritesRepository from the
 * held provider and passes it to newInstance, which calls the use case constructor, so every call
 * returns a new use case around whatever repository the provider hands back.
 */
package com.brilatro.favorites.domain.usecase;

import com.brilatro.favorites.domain.repository.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavoritesBranchUseCase_Factory implements Factory<GetFavoritesBranchUseCase> {
  private final Provider<FavoritesRepository> repoProvider;

  public GetFavoritesBranchUseCase_Factory(Provider<FavoritesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFavoritesBranchUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetFavoritesBranchUseCase_Factory create(Provider<FavoritesRepository> repoProvider) {
    return new GetFavoritesBranchUseCase_Factory(repoProvider);
  }

  public static GetFavoritesBranchUseCase newInstance(FavoritesRepository repo) {
    return new GetFavoritesBranchUseCase(repo);
  }
}
