/*
 * Supplies ProviderServicesViewModel to Dagger, built around a FetchBranchAllServices use case.
 * The constructor only stores the provider, and the use case is fetched from it inside get. Each
 * call can therefore receive a fresh or a shared use case, depending on how that provider is
 * scoped.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import com.brilatro.providerdetails.domain.usecases.FetchBranchAllServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderServicesViewModel_Factory implements Factory<ProviderServicesViewModel> {
  private final Provider<FetchBranchAllServices> fetchBranchAllServicesProvider;

  public ProviderServicesViewModel_Factory(
      Provider<FetchBranchAllServices> fetchBranchAllServicesProvider) {
    this.fetchBranchAllServicesProvider = fetchBranchAllServicesProvider;
  }

  @Override
  public ProviderServicesViewModel get() {
    return newInstance(fetchBranchAllServicesProvider.get());
  }

  public static ProviderServicesViewModel_Factory create(
      Provider<FetchBranchAllServices> fetchBranchAllServicesProvider) {
    return new ProviderServicesViewModel_Factory(fetchBranchAllServicesProvider);
  }

  /**
   * Builds the view model directly from a resolved use case; get routes through here.
   */
  public static ProviderServicesViewModel newInstance(FetchBranchAllServices fetchBranchAllServices) {
    return new ProviderServicesViewModel(fetchBranchAllServices);
  }
}
