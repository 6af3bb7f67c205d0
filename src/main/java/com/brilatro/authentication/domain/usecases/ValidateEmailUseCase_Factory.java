/*
 * Supplies ValidateEmailUseCase objects to Dagger: create stores the AuthRepo Provider, and each
 * get resolves it and passes the repository to newInstance.
 */
package com.brilatro.authentication.domain.usecases;

import com.brilatro.authentication.domain.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateEmailUseCase_Factory implements Factory<ValidateEmailUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public ValidateEmailUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public ValidateEmailUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static ValidateEmailUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new ValidateEmailUseCase_Factory(authRepoProvider);
  }

  /**
   * Unlike get, this takes an AuthRepo that has already been resolved and only calls the
   * constructor.
   */
  public static ValidateEmailUseCase newInstance(AuthRepo authRepo) {
    return new ValidateEmailUseCase(authRepo);
  }
}
