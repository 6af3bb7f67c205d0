/*
 * Wraps AuthModule.provideAuthDataSource as a Dagger Factory whose AuthApi argument comes from a
 * second Provider. Each get first resolves the AuthApi, then passes it with the module to the
 * static provideAuthDataSource, which calls the module method and rejects a null result.
 */
package com.brilatro.authentication.data.module;

import com.brilatro.authentication.data.api.AuthApi;
import com.brilatro.authentication.data.dataSource.AuthDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthDataSourceFactory implements Factory<AuthDataSource> {
  private final AuthModule module;

  /**
   * Resolved on every get call, so whether the AuthApi instance is shared depends on how this
   * Provider is scoped.
   */
  private final Provider<AuthApi> authApiProvider;

  public AuthModule_ProvideAuthDataSourceFactory(AuthModule module,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthDataSource get() {
    return provideAuthDataSource(module, authApiProvider.get());
  }

  public static AuthModule_ProvideAuthDataSourceFactory create(AuthModule module,
      Provider<AuthApi> authApiProvider) {
    return new AuthModule_ProvideAuthDataSourceFactory(module, authApiProvider);
  }

  public static AuthDataSource provideAuthDataSource(AuthModule instance, AuthApi authApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDataSource(authApi));
  }
}
