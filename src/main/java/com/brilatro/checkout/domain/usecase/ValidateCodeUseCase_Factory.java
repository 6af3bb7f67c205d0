/*
 * Makes ValidateCodeUseCase instances for Dagger: the provider passed to create() is kept, and
 * each get() pulls a CheckoutRepo from it for newInstance().
 */
package com.brilatro.checkout.domain.usecase;

import com.brilatro.checkout.domain.repository.CheckoutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateCodeUseCase_Factory implements Factory<ValidateCodeUseCase> {
  private final Provider<CheckoutRepo> repoProvider;

  public ValidateCodeUseCase_Factory(Provider<CheckoutRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ValidateCodeUseCase get() {
    // No instance is retained, so two get() calls return two distinct use cases.
    return newInstance(repoProvider.get());
  }

  public static ValidateCodeUseCase_Factory create(Provider<CheckoutRepo> repoProvider) {
    return new ValidateCodeUseCase_Factory(repoProvider);
  }

  public static ValidateCodeUseCase newInstance(CheckoutRepo repo) {
    return new ValidateCodeUseCase(repo);
  }
}
