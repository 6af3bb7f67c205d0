/*
 * Builds FavoritesOverlayViewModel instances from one FetchCityFavGymsUseCase provider. The
 * provider is stored at construction and resolved anew on every get().
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import com.brilatro.providerdetails.domain.usecases.FetchCityFavGymsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesOverlayViewModel_Factory implements Factory<FavoritesOverlayViewModel> {
  private final Provider<FetchCityFavGymsUseCase> fetchCityGymsProvider;

  public FavoritesOverlayViewModel_Factory(
      Provider<FetchCityFavGymsUseCase> fetchCityGymsProvider) {
    this.fetchCityGymsProvider = fetchCityGymsProvider;
  }

  @Override
  public FavoritesOverlayViewModel get() {
    // Asks the provider for a fresh value per call, so each view model gets whatever the provider
    // yields at that moment.
    return newInstance(fetchCityGymsProvider.get());
  }

  public static FavoritesOverlayViewModel_Factory create(
      Provider<FetchCityFavGymsUseCase> fetchCityGymsProvider) {
    return new FavoritesOverlayViewModel_Factory(fetchCityGymsProvider);
  }

  public static FavoritesOverlayViewModel newInstance(FetchCityFavGymsUseCase fetchCityGyms) {
    return new FavoritesOverlayViewModel(fetchCityGyms);
  }
}
