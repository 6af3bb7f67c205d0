/*
 * Builds GetPlansHistoryUseCase objects around a HistoryRepository. get() takes the repository
 * from the provider on each call and passes it through newInstance to the constructor. create only
 * stores the provider, so the repository is fetched only when get() runs.
 */
package com.brilatro.history.domain.usecases;

import com.brilatro.history.domain.repository.HistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlansHistoryUseCase_Factory implements Factory<GetPlansHistoryUseCase> {
  private final Provider<HistoryRepository> repositoryProvider;

  public GetPlansHistoryUseCase_Factory(Provider<HistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlansHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPlansHistoryUseCase_Factory create(
      Provider<HistoryRepository> repositoryProvider) {
    return new GetPlansHistoryUseCase_Factory(repositoryProvider);
  }

  public static GetPlansHistoryUseCase newInstance(HistoryRepository repository) {
    return new GetPlansHistoryUseCase(repository);
  }
}
