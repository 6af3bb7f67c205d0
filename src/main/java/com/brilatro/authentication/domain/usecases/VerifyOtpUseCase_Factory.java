/*
 * Supplies VerifyOtpUseCase objects to Dagger; the factory holds only an AuthRepo Provider and
 * builds one new use case per get call.
 */
package com.brilatro.authentication.domain.usecases;

import com.brilatro.authentication.domain.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public VerifyOtpUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    // The Provider is consulted on each call, so the AuthRepo passed in follows that Provider's
    // scoping.
    return newInstance(authRepoProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new VerifyOtpUseCase_Factory(authRepoProvider);
  }

  public static VerifyOtpUseCase newInstance(AuthRepo authRepo) {
    return new VerifyOtpUseCase(authRepo);
  }
}
