/*
 * Builds the SavedPreferencesRepo over the application context, through AccountModule.
 */
package com.brilatro.account.di;

import android.content.Context;
import com.brilatro.account.domain.repository.SavedPreferencesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and a Context provider; no preferences object is kept, so every get() reads the
 * context again and asks the module anew.
 */
public final class AccountModule_ProvideAppPreferencesFactory implements Factory<SavedPreferencesRepo> {
  private final AccountModule module;

  private final Provider<Context> contextProvider;

  public AccountModule_ProvideAppPreferencesFactory(AccountModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedPreferencesRepo get() {
    // The context is fetched on each call, so whichever Context contextProvider currently yields
    // is the one handed to provideAppPreferences.
    return provideAppPreferences(module, contextProvider.get());
  }

  public static AccountModule_ProvideAppPreferencesFactory create(AccountModule module,
      Provider<Context> contextProvider) {
    return new AccountModule_ProvideAppPreferencesFactory(module, contextProvider);
  }

  public static SavedPreferencesRepo provideAppPreferences(AccountModule instance, Context context) {
    // A null result from the module's provideAppPreferences is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(context));
  }
}
