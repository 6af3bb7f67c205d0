/*
 * Creates PlansHistoryViewModel from a GetPlansHistoryUseCase. get() resolves the use case through
 * its provider and passes it to newInstance, which always calls the constructor, so each get()
 * returns a new view model. create just stores the provider, so nothing is resolved until get()
 * runs.
 */
package com.brilatro.history.presentation.viewmodel;

import com.brilatro.history.domain.usecases.GetPlansHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlansHistoryViewModel_Factory implements Factory<PlansHistoryViewModel> {
  private final Provider<GetPlansHistoryUseCase> getPlansHistoryUseCaseProvider;

  public PlansHistoryViewModel_Factory(
      Provider<GetPlansHistoryUseCase> getPlansHistoryUseCaseProvider) {
    this.getPlansHistoryUseCaseProvider = getPlansHistoryUseCaseProvider;
  }

  @Override
  public PlansHistoryViewModel get() {
    return newInstance(getPlansHistoryUseCaseProvider.get());
  }

  public static PlansHistoryViewModel_Factory create(
      Provider<GetPlansHistoryUseCase> getPlansHistoryUseCaseProvider) {
    return new PlansHistoryViewModel_Factory(getPlansHistoryUseCaseProvider);
  }

  public static PlansHistoryViewModel newInstance(
      GetPlansHistoryUseCase getPlansHistoryUseCase) {
    return new PlansHistoryViewModel(getPlansHistoryUseCase);
  }
}
