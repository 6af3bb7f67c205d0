/*
 * Builds an AccountDataSource from the AccountApi its provider gives, through AccountModule.
 */
package com.brilatro.account.di;

import com.brilatro.account.data.api.AccountApi;
import com.brilatro.account.data.datasource.AccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and a provider of the AccountApi; nothing is cached here, so every get()
 * fetches an api from apiProvider and hands it to the module's provideAccountDataSource.
 */
public final class AccountModule_ProvideAccountDataSourceFactory implements Factory<AccountDataSource> {
  private final AccountModule module;

  private final Provider<AccountApi> apiProvider;

  public AccountModule_ProvideAccountDataSourceFactory(AccountModule module,
      Provider<AccountApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountDataSource get() {
    // apiProvider.get() runs before the module is called, so a failure while building the api
    // surfaces here and the module is never reached.
    return provideAccountDataSource(module, apiProvider.get());
  }

  public static AccountModule_ProvideAccountDataSourceFactory create(AccountModule module,
      Provider<AccountApi> apiProvider) {
    return new AccountModule_ProvideAccountDataSourceFactory(module, apiProvider);
  }

  public static AccountDataSource provideAccountDataSource(AccountModule instance, AccountApi api) {
    // A null data source from the module is turned into a NullPointerException here rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDataSource(api));
  }
}
