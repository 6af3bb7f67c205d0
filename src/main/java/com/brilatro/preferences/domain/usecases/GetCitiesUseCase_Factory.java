/*
 * Creates GetCitiesUseCase instances for injection, reading the UserPreferencesRepo from its
 * provider on every get call and passing it to the constructor through newInstance.
 */
package com.brilatro.preferences.domain.usecases;

import com.brilatro.preferences.domain.repository.UserPreferencesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCitiesUseCase_Factory implements Factory<GetCitiesUseCase> {
  private final Provider<UserPreferencesRepo> repoProvider;

  public GetCitiesUseCase_Factory(Provider<UserPreferencesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCitiesUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetCitiesUseCase_Factory create(Provider<UserPreferencesRepo> repoProvider) {
    return new GetCitiesUseCase_Factory(repoProvider);
  }

  /**
   * Lets code that already holds a repo build the use case without a Provider.
   */
  public static GetCitiesUseCase newInstance(UserPreferencesRepo repo) {
    return new GetCitiesUseCase(repo);
  }
}
