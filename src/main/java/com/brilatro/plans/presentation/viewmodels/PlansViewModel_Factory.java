/*
 * Supplies PlansViewModel instances from a GetPlansUseCase provider and a GetCreditSummaryUseCase
 * provider. get() resolves both and passes them to newInstance, while create() and the constructor
 * only store the providers.
 */
package com.brilatro.plans.presentation.viewmodels;

import com.brilatro.plans.domain.usecases.GetCreditSummaryUseCase;
import com.brilatro.plans.domain.usecases.GetPlansUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlansViewModel_Factory implements Factory<PlansViewModel> {
  private final Provider<GetPlansUseCase> getPlansUseCaseProvider;

  private final Provider<GetCreditSummaryUseCase> getCreditSummaryUseCaseProvider;

  public PlansViewModel_Factory(Provider<GetPlansUseCase> getPlansUseCaseProvider,
      Provider<GetCreditSummaryUseCase> getCreditSummaryUseCaseProvider) {
    this.getPlansUseCaseProvider = getPlansUseCaseProvider;
    this.getCreditSummaryUseCaseProvider = getCreditSummaryUseCaseProvider;
  }

  @Override
  public PlansViewModel get() {
    // Both providers are resolved on every call, so each get() yields a separate view model.
    return newInstance(getPlansUseCaseProvider.get(), getCreditSummaryUseCaseProvider.get());
  }

  public static PlansViewModel_Factory create(Provider<GetPlansUseCase> getPlansUseCaseProvider,
      Provider<GetCreditSummaryUseCase> getCreditSummaryUseCaseProvider) {
    return new PlansViewModel_Factory(getPlansUseCaseProvider, getCreditSummaryUseCaseProvider);
  }

  /**
   * Argument order mirrors the PlansViewModel constructor: the plans use case first, the credit
   * summary use case second.
   */
  public static PlansViewModel newInstance(GetPlansUseCase getPlansUseCase,
      GetCreditSummaryUseCase getCreditSummaryUseCase) {
    return new PlansViewModel(getPlansUseCase, getCreditSummaryUseCase);
  }
}
