/*
 * Supplies GetProviderDetails to Dagger, constructing each instance around the ProviderRepo that
 * the injected Provider returns when get runs.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProviderDetails_Factory implements Factory<GetProviderDetails> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public GetProviderDetails_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public GetProviderDetails get() {
    // Nothing is cached here: every get builds a new GetProviderDetails and resolves the repo
    // again, so any sharing of instances depends on the Provider and the caller.
    return newInstance(providerRepoProvider.get());
  }

  public static GetProviderDetails_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new GetProviderDetails_Factory(providerRepoProvider);
  }

  public static GetProviderDetails newInstance(ProviderRepo providerRepo) {
    return new GetProviderDetails(providerRepo);
  }
}
