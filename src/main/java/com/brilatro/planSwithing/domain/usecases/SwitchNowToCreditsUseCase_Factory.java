/*
 * Dagger factory that makes a SwitchNowToCreditsUseCase from a SwitchRepo; each get returns a new
 * use case instance, even when the repository behind it is shared.
 */
package com.brilatro.planSwithing.domain.usecases;

import com.brilatro.planSwithing.domain.repository.SwitchRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchNowToCreditsUseCase_Factory implements Factory<SwitchNowToCreditsUseCase> {
  private final Provider<SwitchRepo> repoProvider;

  public SwitchNowToCreditsUseCase_Factory(Provider<SwitchRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SwitchNowToCreditsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SwitchNowToCreditsUseCase_Factory create(Provider<SwitchRepo> repoProvider) {
    return new SwitchNowToCreditsUseCase_Factory(repoProvider);
  }

  /**
   * Called by get and usable on its own; the repository passed in is the only dependency.
   */
  public static SwitchNowToCreditsUseCase newInstance(SwitchRepo repo) {
    return new SwitchNowToCreditsUseCase(repo);
  }
}
