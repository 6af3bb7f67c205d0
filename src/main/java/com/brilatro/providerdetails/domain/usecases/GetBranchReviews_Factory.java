/*
 * Lets Dagger build GetBranchReviews from a single ProviderRepo, which is resolved from the
 * injected Provider whenever get is called.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBranchReviews_Factory implements Factory<GetBranchReviews> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public GetBranchReviews_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public GetBranchReviews get() {
    return newInstance(providerRepoProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the Provider is stored unresolved until get runs.
   */
  public static GetBranchReviews_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new GetBranchReviews_Factory(providerRepoProvider);
  }

  /**
   * Takes the repo as given, null included, and returns a new use case.
   */
  public static GetBranchReviews newInstance(ProviderRepo providerRepo) {
    return new GetBranchReviews(providerRepo);
  }
}
