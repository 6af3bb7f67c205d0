/*
 * Wraps AuthModule.provideAuthRepo as a Dagger Factory that needs two inputs, an AuthDataSource
 * and a SavedPreferencesRepo, each from its own Provider. get resolves both and hands them with
 * the module to the static provideAuthRepo, which calls the module and checks the result.
 */
package com.brilatro.authentication.data.module;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.authentication.data.dataSource.AuthDataSource;
import com.brilatro.authentication.domain.AuthRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthRepoFactory implements Factory<AuthRepo> {
  private final AuthModule module;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public AuthModule_ProvideAuthRepoFactory(AuthModule module,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.authDataSourceProvider = authDataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public AuthRepo get() {
    // Java evaluates arguments left to right, so the data source Provider runs before the
    // preferences Provider on each call.
    return provideAuthRepo(module, authDataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static AuthModule_ProvideAuthRepoFactory create(AuthModule module,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new AuthModule_ProvideAuthRepoFactory(module, authDataSourceProvider, preferencesRepoProvider);
  }

  public static AuthRepo provideAuthRepo(AuthModule instance, AuthDataSource authDataSource,
      SavedPreferencesRepo preferencesRepo) {
    // A null AuthRepo from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepo(authDataSource, preferencesRepo));
  }
}
