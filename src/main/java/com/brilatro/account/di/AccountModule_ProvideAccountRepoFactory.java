/*
 * Builds an AccountRepo from its data source and saved preferences, through AccountModule.
 */
package com.brilatro.account.di;

import com.brilatro.account.data.datasource.AccountDataSource;
import com.brilatro.account.domain.repository.AccountRepo;
import com.brilatro.account.domain.repository.SavedPreferencesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the module and two providers and caches nothing, so each get() asks both providers again
 * and then asks the module for a repo built from their results.
 */
public final class AccountModule_ProvideAccountRepoFactory implements Factory<AccountRepo> {
  private final AccountModule module;

  private final Provider<AccountDataSource> dataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public AccountModule_ProvideAccountRepoFactory(AccountModule module,
      Provider<AccountDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public AccountRepo get() {
    // Java evaluates arguments left to right, so the data source provider is asked first, then the
    // preferences provider, and only then the module; a failure in the first stops the other two.
    return provideAccountRepo(module, dataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static AccountModule_ProvideAccountRepoFactory create(AccountModule module,
      Provider<AccountDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new AccountModule_ProvideAccountRepoFactory(module, dataSourceProvider, preferencesRepoProvider);
  }

  public static AccountRepo provideAccountRepo(AccountModule instance, AccountDataSource dataSource, SavedPreferencesRepo preferencesRepo) {
    // The static form lets a caller pass ready-made dependencies without providers; a null repo
    // from the module still fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepo(dataSource, preferencesRepo));
  }
}
