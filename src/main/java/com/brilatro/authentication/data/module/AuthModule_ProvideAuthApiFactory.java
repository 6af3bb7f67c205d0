/*
 * Wraps AuthModule.provideAuthApi as a Dagger Factory: get calls the static provideAuthApi, which
 * asks the module for an AuthApi.
 */
package com.brilatro.authentication.data.module;

import com.brilatro.authentication.data.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final AuthModule module;

  public AuthModule_ProvideAuthApiFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module);
  }

  public static AuthModule_ProvideAuthApiFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthApiFactory(module);
  }

  public static AuthApi provideAuthApi(AuthModule instance) {
    // If the module returns null, a NullPointerException is thrown here, so the null never reaches
    // anything that depends on AuthApi.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi());
  }
}
