/*
 * Produces the CheckUpdatesUseCase for the splash graph by fetching a HomeRepo from its provider
 * and handing it to SplashModule.provideUpdatesUseCase, which sits at the top of the splash chain
 * from HomeApi through data source and repository.
 */
package com.brilatro.home.di;

import com.brilatro.home.domain.HomeRepo;
import com.brilatro.home.domain.useCase.CheckUpdatesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideUpdatesUseCaseFactory implements Factory<CheckUpdatesUseCase> {
  private final SplashModule module;

  private final Provider<HomeRepo> repoProvider;

  public SplashModule_ProvideUpdatesUseCaseFactory(SplashModule module,
      Provider<HomeRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckUpdatesUseCase get() {
    return provideUpdatesUseCase(module, repoProvider.get());
  }

  public static SplashModule_ProvideUpdatesUseCaseFactory create(SplashModule module,
      Provider<HomeRepo> repoProvider) {
    return new SplashModule_ProvideUpdatesUseCaseFactory(module, repoProvider);
  }

  public static CheckUpdatesUseCase provideUpdatesUseCase(SplashModule instance, HomeRepo repo) {
    // Rejects a null CheckUpdatesUseCase from the module with an exception, so the splash flow
    // never holds a missing instance.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatesUseCase(repo));
  }
}
