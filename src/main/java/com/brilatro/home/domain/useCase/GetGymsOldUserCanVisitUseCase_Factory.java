/*
 * Constructs GetGymsOldUserCanVisitUseCase by calling its constructor with a HomeRepo pulled from
 * the injected provider each time get runs.
 */
package com.brilatro.home.domain.useCase;

import com.brilatro.home.domain.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGymsOldUserCanVisitUseCase_Factory implements Factory<GetGymsOldUserCanVisitUseCase> {
  private final Provider<HomeRepo> homeRepoProvider;

  public GetGymsOldUserCanVisitUseCase_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public GetGymsOldUserCanVisitUseCase get() {
    return newInstance(homeRepoProvider.get());
  }

  public static GetGymsOldUserCanVisitUseCase_Factory create(
      Provider<HomeRepo> homeRepoProvider) {
    return new GetGymsOldUserCanVisitUseCase_Factory(homeRepoProvider);
  }

  /**
   * Callers that already hold a HomeRepo can use this static method to build the use case without
   * going through a provider.
   */
  public static GetGymsOldUserCanVisitUseCase newInstance(HomeRepo homeRepo) {
    return new GetGymsOldUserCanVisitUseCase(homeRepo);
  }
}
