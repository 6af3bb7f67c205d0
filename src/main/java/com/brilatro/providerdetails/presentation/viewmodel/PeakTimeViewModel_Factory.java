/*
 * Builds a PeakTimeViewModel for Dagger from a provider of FetchBranchPeakHoursUseCase. The
 * provider is stored at construction but not resolved there. Each get call pulls a use case from
 * it and passes it to newInstance, so every call yields a new view model.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import com.brilatro.providerdetails.domain.usecases.FetchBranchPeakHoursUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeakTimeViewModel_Factory implements Factory<PeakTimeViewModel> {
  private final Provider<FetchBranchPeakHoursUseCase> peakHoursUseCaseProvider;

  public PeakTimeViewModel_Factory(
      Provider<FetchBranchPeakHoursUseCase> peakHoursUseCaseProvider) {
    this.peakHoursUseCaseProvider = peakHoursUseCaseProvider;
  }

  @Override
  public PeakTimeViewModel get() {
    return newInstance(peakHoursUseCaseProvider.get());
  }

  public static PeakTimeViewModel_Factory create(
      Provider<FetchBranchPeakHoursUseCase> peakHoursUseCaseProvider) {
    return new PeakTimeViewModel_Factory(peakHoursUseCaseProvider);
  }

  /**
   * The static path that get routes through; it takes a use case that has already been resolved.
   */
  public static PeakTimeViewModel newInstance(FetchBranchPeakHoursUseCase peakHoursUseCase) {
    return new PeakTimeViewModel(peakHoursUseCase);
  }
}
