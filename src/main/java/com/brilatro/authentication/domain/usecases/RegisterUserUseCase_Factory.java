/*
 * Builds RegisterUserUseCase instances for Dagger: get pulls an AuthRepo from the Provider and
 * passes it to newInstance, which calls the constructor directly.
 */
package com.brilatro.authentication.domain.usecases;

import com.brilatro.authentication.domain.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUserUseCase_Factory implements Factory<RegisterUserUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public RegisterUserUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public RegisterUserUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static RegisterUserUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new RegisterUserUseCase_Factory(authRepoProvider);
  }

  /**
   * Static so that code already holding an AuthRepo can construct the use case without going
   * through a Provider.
   */
  public static RegisterUserUseCase newInstance(AuthRepo authRepo) {
    return new RegisterUserUseCase(authRepo);
  }
}
