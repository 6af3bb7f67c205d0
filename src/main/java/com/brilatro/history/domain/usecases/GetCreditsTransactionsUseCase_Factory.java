/*
 * Creates GetCreditsTransactionsUseCase objects by passing a HistoryRepository to the constructor,
 * and each get() asks the provider for that repository again. newInstance builds the same way from
 * a repository already in hand. create only wraps the provider and does not fetch anything from
 * it.
 */
package com.brilatro.history.domain.usecases;

import com.brilatro.history.domain.repository.HistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCreditsTransactionsUseCase_Factory implements Factory<GetCreditsTransactionsUseCase> {
  private final Provider<HistoryRepository> repositoryProvider;

  public GetCreditsTransactionsUseCase_Factory(Provider<HistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCreditsTransactionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCreditsTransactionsUseCase_Factory create(
      Provider<HistoryRepository> repositoryProvider) {
    return new GetCreditsTransactionsUseCase_Factory(repositoryProvider);
  }

  public static GetCreditsTransactionsUseCase newInstance(HistoryRepository repository) {
    return new GetCreditsTransactionsUseCase(repository);
  }
}
