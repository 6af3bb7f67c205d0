/*
 * Builds GetProfileUseCase from a HomeRepo supplied by the provider, calling the use case's
 * constructor on every get.
 */
package com.brilatro.home.domain.useCase;

import com.brilatro.home.domain.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
  private final Provider<HomeRepo> repoProvider;

  public GetProfileUseCase_Factory(Provider<HomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetProfileUseCase get() {
    // A new use case is constructed on each call; only the repository may be shared, depending on
    // how its provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<HomeRepo> repoProvider) {
    return new GetProfileUseCase_Factory(repoProvider);
  }

  public static GetProfileUseCase newInstance(HomeRepo repo) {
    return new GetProfileUseCase(repo);
  }
}
