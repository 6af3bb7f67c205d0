/*
 * Assembles a TopUpsViewModel from three use cases: one lists top-ups, one reads the credit
 * summary and one manages credits. get pulls one instance from each provider and passes them to
 * the view model constructor; newInstance does the same with instances the caller already has. The
 * list and summary use cases each rest on a TopUpsRepo, and the credit manager rests on
 * CalculatePriceUseCase.
 */
package com.brilatro.planTopUps.presentation.viewmodels;

import com.brilatro.planTopUps.domain.usecases.GetTopUpCreditSummaryUseCase;
import com.brilatro.planTopUps.domain.usecases.GetTopUpListUseCase;
import com.brilatro.planTopUps.domain.usecases.ManageCreditsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpsViewModel_Factory implements Factory<TopUpsViewModel> {
  private final Provider<GetTopUpListUseCase> getTopUpListUseCaseProvider;

  private final Provider<GetTopUpCreditSummaryUseCase> getTopUpCreditSummaryUseCaseProvider;

  private final Provider<ManageCreditsUseCase> manageCreditsUseCaseProvider;

  public TopUpsViewModel_Factory(Provider<GetTopUpListUseCase> getTopUpListUseCaseProvider,
      Provider<GetTopUpCreditSummaryUseCase> getTopUpCreditSummaryUseCaseProvider,
      Provider<ManageCreditsUseCase> manageCreditsUseCaseProvider) {
    this.getTopUpListUseCaseProvider = getTopUpListUseCaseProvider;
    this.getTopUpCreditSummaryUseCaseProvider = getTopUpCreditSummaryUseCaseProvider;
    this.manageCreditsUseCaseProvider = manageCreditsUseCaseProvider;
  }

  @Override
  public TopUpsViewModel get() {
    // The providers are called left to right, so the use cases are built in list, summary, manage
    // order. Each get yields a new view model.
    return newInstance(getTopUpListUseCaseProvider.get(), getTopUpCreditSummaryUseCaseProvider.get(), manageCreditsUseCaseProvider.get());
  }

  public static TopUpsViewModel_Factory create(
      Provider<GetTopUpListUseCase> getTopUpListUseCaseProvider,
      Provider<GetTopUpCreditSummaryUseCase> getTopUpCreditSummaryUseCaseProvider,
      Provider<ManageCreditsUseCase> manageCreditsUseCaseProvider) {
    // create only stores the providers; nothing is resolved until get is called.
    return new TopUpsViewModel_Factory(getTopUpListUseCaseProvider, getTopUpCreditSummaryUseCaseProvider, manageCreditsUseCaseProvider);
  }

  public static TopUpsViewModel newInstance(GetTopUpListUseCase getTopUpListUseCase,
      GetTopUpCreditSummaryUseCase getTopUpCreditSummaryUseCase,
      ManageCreditsUseCase manageCreditsUseCase) {
    return new TopUpsViewModel(getTopUpListUseCase, getTopUpCreditSummaryUseCase, manageCreditsUseCase);
  }
}
