/*
 * Feeds CheckoutUseCase instances to Dagger: create() stores a CheckoutRepo provider, and get()
 * resolves it and delegates construction to newInstance().
 */
package com.brilatro.checkout.domain.usecase;

import com.brilatro.checkout.domain.repository.CheckoutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutUseCase_Factory implements Factory<CheckoutUseCase> {
  private final Provider<CheckoutRepo> repoProvider;

  public CheckoutUseCase_Factory(Provider<CheckoutRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckoutUseCase get() {
    // Builds a new use case on every call rather than caching one.
    return newInstance(repoProvider.get());
  }

  public static CheckoutUseCase_Factory create(Provider<CheckoutRepo> repoProvider) {
    return new CheckoutUseCase_Factory(repoProvider);
  }

  public static CheckoutUseCase newInstance(CheckoutRepo repo) {
    return new CheckoutUseCase(repo);
  }
}
