/*
 * Gives Dagger a way to make GetSavedCardsUseCase objects, each wired to a CheckoutRepo taken from
 * the stored provider at the moment get() is called.
 */
package com.brilatro.checkout.domain.usecase;

import com.brilatro.checkout.domain.repository.CheckoutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedCardsUseCase_Factory implements Factory<GetSavedCardsUseCase> {
  private final Provider<CheckoutRepo> repoProvider;

  public GetSavedCardsUseCase_Factory(Provider<CheckoutRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSavedCardsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetSavedCardsUseCase_Factory create(Provider<CheckoutRepo> repoProvider) {
    return new GetSavedCardsUseCase_Factory(repoProvider);
  }

  /**
   * Lets callers that already hold a resolved repo build the use case without a provider.
   */
  public static GetSavedCardsUseCase newInstance(CheckoutRepo repo) {
    return new GetSavedCardsUseCase(repo);
  }
}
