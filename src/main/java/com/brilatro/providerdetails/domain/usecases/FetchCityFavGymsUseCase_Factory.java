/*
 * Gives Dagger a way to build FetchCityFavGymsUseCase: on every get, it passes the ProviderRepo
 * from the injected Provider to the use case's constructor.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCityFavGymsUseCase_Factory implements Factory<FetchCityFavGymsUseCase> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public FetchCityFavGymsUseCase_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public FetchCityFavGymsUseCase get() {
    // Two calls produce two separate use cases, because the factory caches neither the repo nor
    // the result.
    return newInstance(providerRepoProvider.get());
  }

  public static FetchCityFavGymsUseCase_Factory create(
      Provider<ProviderRepo> providerRepoProvider) {
    return new FetchCityFavGymsUseCase_Factory(providerRepoProvider);
  }

  public static FetchCityFavGymsUseCase newInstance(ProviderRepo providerRepo) {
    return new FetchCityFavGymsUseCase(providerRepo);
  }
}
