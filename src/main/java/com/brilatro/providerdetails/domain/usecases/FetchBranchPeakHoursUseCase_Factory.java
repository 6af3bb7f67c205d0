/*
 * Supplies FetchBranchPeakHoursUseCase to Dagger, building each one around the ProviderRepo that
 * the injected Provider returns when get runs.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchBranchPeakHoursUseCase_Factory implements Factory<FetchBranchPeakHoursUseCase> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public FetchBranchPeakHoursUseCase_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public FetchBranchPeakHoursUseCase get() {
    // Because the repo is resolved inside get, each call may receive a different ProviderRepo,
    // depending on the Provider's behaviour. This factory keeps no state besides that Provider.
    return newInstance(providerRepoProvider.get());
  }

  public static FetchBranchPeakHoursUseCase_Factory create(
      Provider<ProviderRepo> providerRepoProvider) {
    return new FetchBranchPeakHoursUseCase_Factory(providerRepoProvider);
  }

  public static FetchBranchPeakHoursUseCase newInstance(ProviderRepo providerRepo) {
    return new FetchBranchPeakHoursUseCase(providerRepo);
  }
}
