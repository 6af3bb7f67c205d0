/*
 * Creates CheckUpdatesUseCase directly through its constructor, passing a HomeRepo taken from the
 * provider, with no module method involved.
 */
package com.brilatro.home.domain.useCase;

import com.brilatro.home.domain.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUpdatesUseCase_Factory implements Factory<CheckUpdatesUseCase> {
  private final Provider<HomeRepo> repositoryProvider;

  public CheckUpdatesUseCase_Factory(Provider<HomeRepo> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckUpdatesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckUpdatesUseCase_Factory create(Provider<HomeRepo> repositoryProvider) {
    return new CheckUpdatesUseCase_Factory(repositoryProvider);
  }

  /**
   * No null check is needed here, unlike in the module factories, because a constructor call
   * cannot return null.
   */
  public static CheckUpdatesUseCase newInstance(HomeRepo repository) {
    return new CheckUpdatesUseCase(repository);
  }
}
