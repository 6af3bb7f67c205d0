/*
 * Creates GetBranchPictures for Dagger: get resolves a ProviderRepo through the stored Provider
 * and passes it straight to the constructor.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBranchPictures_Factory implements Factory<GetBranchPictures> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public GetBranchPictures_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public GetBranchPictures get() {
    // The factory keeps no instance, so each call builds a new GetBranchPictures and asks the
    // Provider for the repo again.
    return newInstance(providerRepoProvider.get());
  }

  public static GetBranchPictures_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new GetBranchPictures_Factory(providerRepoProvider);
  }

  public static GetBranchPictures newInstance(ProviderRepo providerRepo) {
    return new GetBranchPictures(providerRepo);
  }
}
