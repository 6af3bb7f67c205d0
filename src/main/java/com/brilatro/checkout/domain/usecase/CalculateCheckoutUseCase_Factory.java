/*
 * Supplies CalculateCheckoutUseCase instances to Dagger: create() wraps a CheckoutRepo provider,
 * and each get() resolves that provider and hands the repo to newInstance().
 */
package com.brilatro.checkout.domain.usecase;

import com.brilatro.checkout.domain.repository.CheckoutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateCheckoutUseCase_Factory implements Factory<CalculateCheckoutUseCase> {
  private final Provider<CheckoutRepo> repoProvider;

  public CalculateCheckoutUseCase_Factory(Provider<CheckoutRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CalculateCheckoutUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CalculateCheckoutUseCase_Factory create(Provider<CheckoutRepo> repoProvider) {
    return new CalculateCheckoutUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case directly from a repo already in hand, with no provider involved.
   */
  public static CalculateCheckoutUseCase newInstance(CheckoutRepo repo) {
    return new CalculateCheckoutUseCase(repo);
  }
}
