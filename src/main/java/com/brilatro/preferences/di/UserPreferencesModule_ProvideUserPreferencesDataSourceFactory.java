/*
 * Supplies a UserPreferencesDataSource by asking the API provider for a UserPreferencesApi and
 * passing it to the module's provideUserPreferencesDataSource method. The API is resolved only
 * when get runs, not at construction, so building this factory does not create the API.
 */
package com.brilatro.preferences.di;

import com.brilatro.preferences.data.api.UserPreferencesApi;
import com.brilatro.preferences.data.datasource.UserPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideUserPreferencesDataSourceFactory implements Factory<UserPreferencesDataSource> {
  private final UserPreferencesModule module;

  private final Provider<UserPreferencesApi> apiProvider;

  public UserPreferencesModule_ProvideUserPreferencesDataSourceFactory(
      UserPreferencesModule module, Provider<UserPreferencesApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserPreferencesDataSource get() {
    // Each call fetches from apiProvider again, so whether the data source gets a fresh or a
    // shared API depends on how that provider is scoped.
    return provideUserPreferencesDataSource(module, apiProvider.get());
  }

  public static UserPreferencesModule_ProvideUserPreferencesDataSourceFactory create(
      UserPreferencesModule module, Provider<UserPreferencesApi> apiProvider) {
    return new UserPreferencesModule_ProvideUserPreferencesDataSourceFactory(module, apiProvider);
  }

  public static UserPreferencesDataSource provideUserPreferencesDataSource(
      UserPreferencesModule module, UserPreferencesApi api) {
    return Preconditions.checkNotNullFromProvides(module.provideUserPreferencesDataSource(api));
  }
}
