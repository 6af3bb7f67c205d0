/*
 * Creates CreditsTransactionsViewModel from a GetCreditsTransactionsUseCase, which in turn is
 * built over the HistoryRepository chain. get() fetches the use case from its provider and passes
 * it to newInstance. Because newInstance always calls the constructor, each get() returns a new
 * view model. create only stores the provider and leaves resolution until get().
 */
package com.brilatro.history.presentation.viewmodel;

import com.brilatro.history.domain.usecases.GetCreditsTransactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsTransactionsViewModel_Factory implements Factory<CreditsTransactionsViewModel> {
  private final Provider<GetCreditsTransactionsUseCase> getCreditsTransactionsUseCaseProvider;

  public CreditsTransactionsViewModel_Factory(
      Provider<GetCreditsTransactionsUseCase> getCreditsTransactionsUseCaseProvider) {
    this.getCreditsTransactionsUseCaseProvider = getCreditsTransactionsUseCaseProvider;
  }

  @Override
  public CreditsTransactionsViewModel get() {
    return newInstance(getCreditsTransactionsUseCaseProvider.get());
  }

  public static CreditsTransactionsViewModel_Factory create(
      Provider<GetCreditsTransactionsUseCase> getCreditsTransactionsUseCaseProvider) {
    return new CreditsTransactionsViewModel_Factory(getCreditsTransactionsUseCaseProvider);
  }

  public static CreditsTransactionsViewModel newInstance(
      GetCreditsTransactionsUseCase getCreditsTransactionsUseCase) {
    return new CreditsTransactionsViewModel(getCreditsTransactionsUseCase);
  }
}
