/*
 * Supplies SendOtpUseCase objects to Dagger; every get call resolves an AuthRepo from the Provider
 * and constructs a fresh use case around it through newInstance.
 */
package com.brilatro.authentication.domain.usecases;

import com.brilatro.authentication.domain.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendOtpUseCase_Factory implements Factory<SendOtpUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public SendOtpUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public SendOtpUseCase get() {
    // Nothing is cached here, so two get calls yield two distinct use cases.
    return newInstance(authRepoProvider.get());
  }

  public static SendOtpUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new SendOtpUseCase_Factory(authRepoProvider);
  }

  public static SendOtpUseCase newInstance(AuthRepo authRepo) {
    return new SendOtpUseCase(authRepo);
  }
}
