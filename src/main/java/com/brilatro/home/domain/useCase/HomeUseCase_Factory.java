/*
 * Creates a HomeUseCase by constructing it with a HomeRepo obtained from the stored provider
 * whenever get is called.
 */
package com.brilatro.home.domain.useCase;

import com.brilatro.home.domain.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  private final Provider<HomeRepo> homeRepoProvider;

  public HomeUseCase_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public HomeUseCase get() {
    // Nothing is cached here, so each get yields a distinct HomeUseCase instance.
    return newInstance(homeRepoProvider.get());
  }

  public static HomeUseCase_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new HomeUseCase_Factory(homeRepoProvider);
  }

  public static HomeUseCase newInstance(HomeRepo homeRepo) {
    return new HomeUseCase(homeRepo);
  }
}
