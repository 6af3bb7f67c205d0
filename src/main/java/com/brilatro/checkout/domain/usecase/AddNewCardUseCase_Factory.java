/*
 * Builds AddNewCardUseCase objects for Dagger by taking a CheckoutRepo from the held provider each
 * time get() runs, so the use case gets whatever scope that provider applies.
 */
package com.brilatro.checkout.domain.usecase;

import com.brilatro.checkout.domain.repository.CheckoutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewCardUseCase_Factory implements Factory<AddNewCardUseCase> {
  private final Provider<CheckoutRepo> repoProvider;

  public AddNewCardUseCase_Factory(Provider<CheckoutRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddNewCardUseCase get() {
    // The provider is asked on every call, so no use case instance is cached here.
    return newInstance(repoProvider.get());
  }

  public static AddNewCardUseCase_Factory create(Provider<CheckoutRepo> repoProvider) {
    return new AddNewCardUseCase_Factory(repoProvider);
  }

  public static AddNewCardUseCase newInstance(CheckoutRepo repo) {
    return new AddNewCardUseCase(repo);
  }
}
