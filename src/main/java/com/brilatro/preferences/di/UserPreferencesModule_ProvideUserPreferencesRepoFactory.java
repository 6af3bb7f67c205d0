/*
 * Builds the UserPreferencesRepo by taking a UserPreferencesDataSource and a SavedPreferencesRepo
 * from their providers and handing both to the module's provideUserPreferencesRepo method. Along
 * with the two module factories above, this forms a chain from API to data source to repo, and the
 * repo type is what the use-case factories ask for. Neither dependency is resolved until get runs.
 */
package com.brilatro.preferences.di;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.preferences.data.datasource.UserPreferencesDataSource;
import com.brilatro.preferences.domain.repository.UserPreferencesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideUserPreferencesRepoFactory implements Factory<UserPreferencesRepo> {
  private final UserPreferencesModule module;

  private final Provider<UserPreferencesDataSource> dataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public UserPreferencesModule_ProvideUserPreferencesRepoFactory(UserPreferencesModule module,
      Provider<UserPreferencesDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public UserPreferencesRepo get() {
    // The data source is resolved before the saved-preferences repo, matching the parameter order
    // of provideUserPreferencesRepo; if the first provider throws, the second is never called.
    return provideUserPreferencesRepo(module, dataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static UserPreferencesModule_ProvideUserPreferencesRepoFactory create(
      UserPreferencesModule module, Provider<UserPreferencesDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new UserPreferencesModule_ProvideUserPreferencesRepoFactory(module, dataSourceProvider, preferencesRepoProvider);
  }

  public static UserPreferencesRepo provideUserPreferencesRepo(UserPreferencesModule module,
      UserPreferencesDataSource dataSource, SavedPreferencesRepo preferencesRepo) {
    // A null return from the module method throws here instead of being handed to callers.
    return Preconditions.checkNotNullFromProvides(module.provideUserPreferencesRepo(dataSource, preferencesRepo));
  }
}
