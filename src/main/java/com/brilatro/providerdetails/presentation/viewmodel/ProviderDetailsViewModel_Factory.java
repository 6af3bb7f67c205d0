/*
 * Creates ProviderDetailsViewModel instances for Dagger from two providers, one for
 * SavedPreferencesRepo and one for GetProviderDetails. Both providers are stored at construction
 * but not resolved there. Get resolves each one at call time and hands them to newInstance. Each
 * get therefore returns a new view model, while the providers' own scopes decide whether the
 * dependencies are shared.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.providerdetails.domain.usecases.GetProviderDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderDetailsViewModel_Factory implements Factory<ProviderDetailsViewModel> {
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<GetProviderDetails> getProviderDetailsProvider;

  public ProviderDetailsViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetProviderDetails> getProviderDetailsProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.getProviderDetailsProvider = getProviderDetailsProvider;
  }

  @Override
  public ProviderDetailsViewModel get() {
    // Argument order matters here. newInstance and the ProviderDetailsViewModel constructor both
    // take the preferences repo first and the use case second.
    return newInstance(preferencesRepoProvider.get(), getProviderDetailsProvider.get());
  }

  public static ProviderDetailsViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetProviderDetails> getProviderDetailsProvider) {
    return new ProviderDetailsViewModel_Factory(preferencesRepoProvider, getProviderDetailsProvider);
  }

  public static ProviderDetailsViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      GetProviderDetails getProviderDetails) {
    return new ProviderDetailsViewModel(preferencesRepo, getProviderDetails);
  }
}
