/*
 * Dagger factory that creates a new GetSwitchCreditsSummaryUseCase around a SwitchRepo obtained
 * from its provider on each get call.
 */
package com.brilatro.planSwithing.domain.usecases;

import com.brilatro.planSwithing.domain.repository.SwitchRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSwitchCreditsSummaryUseCase_Factory implements Factory<GetSwitchCreditsSummaryUseCase> {
  private final Provider<SwitchRepo> repoProvider;

  public GetSwitchCreditsSummaryUseCase_Factory(Provider<SwitchRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSwitchCreditsSummaryUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetSwitchCreditsSummaryUseCase_Factory create(Provider<SwitchRepo> repoProvider) {
    return new GetSwitchCreditsSummaryUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds, skipping the provider
   * lookup; get also routes through here.
   */
  public static GetSwitchCreditsSummaryUseCase newInstance(SwitchRepo repo) {
    return new GetSwitchCreditsSummaryUseCase(repo);
  }
}
