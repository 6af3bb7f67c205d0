/*
 * Produces CheckPaymentStatusUseCase objects for Dagger by resolving a CheckoutRepo provider on
 * every get() and passing the result to the use case constructor through newInstance().
 */
package com.brilatro.checkout.domain.usecase;

import com.brilatro.checkout.domain.repository.CheckoutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPaymentStatusUseCase_Factory implements Factory<CheckPaymentStatusUseCase> {
  private final Provider<CheckoutRepo> repositoryProvider;

  public CheckPaymentStatusUseCase_Factory(Provider<CheckoutRepo> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckPaymentStatusUseCase get() {
    // Each call returns a new use case, while the repo inside it may be shared if the provider is
    // scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CheckPaymentStatusUseCase_Factory create(
      Provider<CheckoutRepo> repositoryProvider) {
    return new CheckPaymentStatusUseCase_Factory(repositoryProvider);
  }

  public static CheckPaymentStatusUseCase newInstance(CheckoutRepo repository) {
    return new CheckPaymentStatusUseCase(repository);
  }
}
