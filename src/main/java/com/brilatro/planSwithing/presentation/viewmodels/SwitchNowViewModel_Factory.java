/*
 * Dagger factory that assembles SwitchNowViewModel from three use cases: the credits summary,
 * switching to credits, and the top provider lookup. Each get resolves all three providers in
 * constructor order and returns a new view model, so no two callers share one. Hilt reaches this
 * factory through the map binding keyed by the view model's class name in
 * SwitchNowViewModel_HiltModules.
 */
package com.brilatro.planSwithing.presentation.viewmodels;

import com.brilatro.planSwithing.domain.usecases.GetSwitchCreditsSummaryUseCase;
import com.brilatro.planSwithing.domain.usecases.GetTopProvider;
import com.brilatro.planSwithing.domain.usecases.SwitchNowToCreditsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchNowViewModel_Factory implements Factory<SwitchNowViewModel> {
  private final Provider<GetSwitchCreditsSummaryUseCase> getSwitchCreditsSummaryUseCaseProvider;

  private final Provider<SwitchNowToCreditsUseCase> switchNowToCreditsUseCaseProvider;

  private final Provider<GetTopProvider> getTopProvidersProvider;

  public SwitchNowViewModel_Factory(
      Provider<GetSwitchCreditsSummaryUseCase> getSwitchCreditsSummaryUseCaseProvider,
      Provider<SwitchNowToCreditsUseCase> switchNowToCreditsUseCaseProvider,
      Provider<GetTopProvider> getTopProvidersProvider) {
    this.getSwitchCreditsSummaryUseCaseProvider = getSwitchCreditsSummaryUseCaseProvider;
    this.switchNowToCreditsUseCaseProvider = switchNowToCreditsUseCaseProvider;
    this.getTopProvidersProvider = getTopProvidersProvider;
  }

  @Override
  public SwitchNowViewModel get() {
    // Providers are resolved in constructor parameter order; reordering the constructor parameters
    // means changing this call and newInstance together.
    return newInstance(getSwitchCreditsSummaryUseCaseProvider.get(), switchNowToCreditsUseCaseProvider.get(), getTopProvidersProvider.get());
  }

  public static SwitchNowViewModel_Factory create(
      Provider<GetSwitchCreditsSummaryUseCase> getSwitchCreditsSummaryUseCaseProvider,
      Provider<SwitchNowToCreditsUseCase> switchNowToCreditsUseCaseProvider,
      Provider<GetTopProvider> getTopProvidersProvider) {
    return new SwitchNowViewModel_Factory(getSwitchCreditsSummaryUseCaseProvider, switchNowToCreditsUseCaseProvider, getTopProvidersProvider);
  }

  /**
   * Takes use cases that are already resolved and passes them to the view model constructor in the
   * same order.
   */
  public static SwitchNowViewModel newInstance(
      GetSwitchCreditsSummaryUseCase getSwitchCreditsSummaryUseCase,
      SwitchNowToCreditsUseCase switchNowToCreditsUseCase, GetTopProvider getTopProviders) {
    return new SwitchNowViewModel(getSwitchCreditsSummaryUseCase, switchNowToCreditsUseCase, getTopProviders);
  }
}
