/*
 * Creates UpdateUserPreferencesUseCase instances whose only dependency is a UserPreferencesRepo,
 * read from the provider on each get call.
 */
package com.brilatro.preferences.domain.usecases;

import com.brilatro.preferences.domain.repository.UserPreferencesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserPreferencesUseCase_Factory implements Factory<UpdateUserPreferencesUseCase> {
  private final Provider<UserPreferencesRepo> repoProvider;

  public UpdateUserPreferencesUseCase_Factory(Provider<UserPreferencesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateUserPreferencesUseCase get() {
    // The repo is looked up here rather than in the constructor, so holding this factory creates
    // no repo until a use case is requested.
    return newInstance(repoProvider.get());
  }

  public static UpdateUserPreferencesUseCase_Factory create(
      Provider<UserPreferencesRepo> repoProvider) {
    return new UpdateUserPreferencesUseCase_Factory(repoProvider);
  }

  public static UpdateUserPreferencesUseCase newInstance(UserPreferencesRepo repo) {
    return new UpdateUserPreferencesUseCase(repo);
  }
}
