/*
 * Creates UpdateCurrentCityUseCase with two dependencies, a UserPreferencesRepo and a
 * SavedPreferencesRepo, each taken from its own provider when get runs. create wraps the providers
 * for the graph, and newInstance takes instances that are already resolved and calls the
 * constructor directly.
 */
package com.brilatro.preferences.domain.usecases;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.preferences.domain.repository.UserPreferencesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCurrentCityUseCase_Factory implements Factory<UpdateCurrentCityUseCase> {
  private final Provider<UserPreferencesRepo> repoProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public UpdateCurrentCityUseCase_Factory(Provider<UserPreferencesRepo> repoProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.repoProvider = repoProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public UpdateCurrentCityUseCase get() {
    // Each get resolves both providers again and returns a new use case; whether the repos are
    // shared depends on how those providers are scoped.
    return newInstance(repoProvider.get(), preferencesRepoProvider.get());
  }

  public static UpdateCurrentCityUseCase_Factory create(Provider<UserPreferencesRepo> repoProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new UpdateCurrentCityUseCase_Factory(repoProvider, preferencesRepoProvider);
  }

  public static UpdateCurrentCityUseCase newInstance(UserPreferencesRepo repo,
      SavedPreferencesRepo preferencesRepo) {
    return new UpdateCurrentCityUseCase(repo, preferencesRepo);
  }
}
