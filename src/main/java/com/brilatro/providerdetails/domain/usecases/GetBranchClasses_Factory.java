/*
 * Builds GetBranchClasses for Dagger: get pulls a ProviderRepo from the Provider and delegates
 * construction to newInstance.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBranchClasses_Factory implements Factory<GetBranchClasses> {
  /**
   * Holding the Provider delays creating the repo until a GetBranchClasses is actually requested.
   */
  private final Provider<ProviderRepo> providerRepoProvider;

  public GetBranchClasses_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public GetBranchClasses get() {
    return newInstance(providerRepoProvider.get());
  }

  public static GetBranchClasses_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new GetBranchClasses_Factory(providerRepoProvider);
  }

  /**
   * Returns a new object on every call and passes the repo through unchanged.
   */
  public static GetBranchClasses newInstance(ProviderRepo providerRepo) {
    return new GetBranchClasses(providerRepo);
  }
}
