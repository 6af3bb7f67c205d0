/*
 * Produces FetchBranchAllServices for Dagger: get asks the injected Provider for a ProviderRepo
 * and hands it to newInstance, which calls the constructor.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchBranchAllServices_Factory implements Factory<FetchBranchAllServices> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public FetchBranchAllServices_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public FetchBranchAllServices get() {
    return newInstance(providerRepoProvider.get());
  }

  public static FetchBranchAllServices_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new FetchBranchAllServices_Factory(providerRepoProvider);
  }

  /**
   * Can be called directly with a repo already in hand, bypassing the Provider. It returns a new
   * object each time.
   */
  public static FetchBranchAllServices newInstance(ProviderRepo providerRepo) {
    return new FetchBranchAllServices(providerRepo);
  }
}
