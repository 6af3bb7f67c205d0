/*
 * Lets Dagger create CancelExtraServiceSubscription instances. The static create wraps a
 * ProviderRepo Provider in a factory whose get pulls the repo and passes it to the constructor.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelExtraServiceSubscription_Factory implements Factory<CancelExtraServiceSubscription> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public CancelExtraServiceSubscription_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public CancelExtraServiceSubscription get() {
    return newInstance(providerRepoProvider.get());
  }

  public static CancelExtraServiceSubscription_Factory create(
      Provider<ProviderRepo> providerRepoProvider) {
    return new CancelExtraServiceSubscription_Factory(providerRepoProvider);
  }

  /**
   * Unlike the module factories, this applies no null check, so the repo reaches the constructor
   * exactly as supplied, even if it is null.
   */
  public static CancelExtraServiceSubscription newInstance(ProviderRepo providerRepo) {
    return new CancelExtraServiceSubscription(providerRepo);
  }
}
