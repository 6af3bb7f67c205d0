/*
 * Creates FetchCategoryServices objects for Dagger from one dependency, a ProviderRepo fetched
 * through its Provider on each get.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCategoryServices_Factory implements Factory<FetchCategoryServices> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public FetchCategoryServices_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public FetchCategoryServices get() {
    return newInstance(providerRepoProvider.get());
  }

  /**
   * Only wraps the given Provider. Nothing is resolved until get is called, so building the
   * factory does not touch the repo.
   */
  public static FetchCategoryServices_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new FetchCategoryServices_Factory(providerRepoProvider);
  }

  public static FetchCategoryServices newInstance(ProviderRepo providerRepo) {
    return new FetchCategoryServices(providerRepo);
  }
}
