/*
 * Turns AccountModule's AccountApi method into a Factory; each get() asks the module again.
 */
package com.brilatro.account.di;

import com.brilatro.account.data.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds the AccountModule it was built with; get() and the static provideAccountApi both end in
 * the module's provideAccountApi, and no result is kept between calls.
 */
public final class AccountModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final AccountModule module;

  public AccountModule_ProvideAccountApiFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(module);
  }

  public static AccountModule_ProvideAccountApiFactory create(AccountModule module) {
    return new AccountModule_ProvideAccountApiFactory(module);
  }

  public static AccountApi provideAccountApi(AccountModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching whatever
    // consumes the AccountApi.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi());
  }
}
