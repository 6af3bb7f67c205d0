/*
 * Constructs CalculateClassBookingUseCase for Dagger from a single ProviderRepo dependency: get
 * resolves the repo through its Provider and forwards it to newInstance.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateClassBookingUseCase_Factory implements Factory<CalculateClassBookingUseCase> {
  /**
   * A Provider is held instead of a ProviderRepo, so the repo is only resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<ProviderRepo> providerRepoProvider;

  public CalculateClassBookingUseCase_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public CalculateClassBookingUseCase get() {
    return newInstance(providerRepoProvider.get());
  }

  public static CalculateClassBookingUseCase_Factory create(
      Provider<ProviderRepo> providerRepoProvider) {
    return new CalculateClassBookingUseCase_Factory(providerRepoProvider);
  }

  public static CalculateClassBookingUseCase newInstance(ProviderRepo providerRepo) {
    return new CalculateClassBookingUseCase(providerRepo);
  }
}
