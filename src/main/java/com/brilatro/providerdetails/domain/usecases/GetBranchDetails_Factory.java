/*
 * Supplies GetBranchDetails instances to Dagger, constructing each one with the ProviderRepo that
 * the injected Provider returns when get runs.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBranchDetails_Factory implements Factory<GetBranchDetails> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public GetBranchDetails_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public GetBranchDetails get() {
    return newInstance(providerRepoProvider.get());
  }

  public static GetBranchDetails_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new GetBranchDetails_Factory(providerRepoProvider);
  }

  /**
   * Static, so code that already has a repo can construct the use case without a factory. It adds
   * no checks of its own.
   */
  public static GetBranchDetails newInstance(ProviderRepo providerRepo) {
    return new GetBranchDetails(providerRepo);
  }
}
