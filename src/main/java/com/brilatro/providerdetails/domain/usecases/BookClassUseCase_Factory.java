/*
 * Supplies BookClassUseCase objects to Dagger, building each one around the ProviderRepo that the
 * injected Provider returns when get is called.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookClassUseCase_Factory implements Factory<BookClassUseCase> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public BookClassUseCase_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public BookClassUseCase get() {
    // No instance is cached here, so every get call yields a new use case and asks the Provider
    // for the repo again.
    return newInstance(providerRepoProvider.get());
  }

  public static BookClassUseCase_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new BookClassUseCase_Factory(providerRepoProvider);
  }

  public static BookClassUseCase newInstance(ProviderRepo providerRepo) {
    return new BookClassUseCase(providerRepo);
  }
}
