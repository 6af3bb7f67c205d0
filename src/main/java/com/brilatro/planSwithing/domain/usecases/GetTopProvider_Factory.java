/*
 * Dagger factory producing a GetTopProvider wrapped around a SwitchRepo pulled from the provider
 * on each get.
 */
package com.brilatro.planSwithing.domain.usecases;

import com.brilatro.planSwithing.domain.repository.SwitchRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopProvider_Factory implements Factory<GetTopProvider> {
  private final Provider<SwitchRepo> repoProvider;

  public GetTopProvider_Factory(Provider<SwitchRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTopProvider get() {
    return newInstance(repoProvider.get());
  }

  public static GetTopProvider_Factory create(Provider<SwitchRepo> repoProvider) {
    return new GetTopProvider_Factory(repoProvider);
  }

  /**
   * Constructs directly from an existing repository, so callers that already hold one skip the
   * provider.
   */
  public static GetTopProvider newInstance(SwitchRepo repo) {
    return new GetTopProvider(repo);
  }
}
