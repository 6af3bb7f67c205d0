/*
 * Assembles a CheckInViewModel from three use-case providers. get() resolves each provider in turn
 * and passes the results to newInstance, which calls the constructor directly. CheckInUseCase,
 * GetPendingCheckInsUseCase and GetCheckInInfoUseCase are each built from a CheckInRepo provider
 * by their own factories, so one get() here can trigger three repo lookups. Whether those lookups
 * yield one shared repo depends on how the repo provider is scoped.
 */
package com.brilatro.checkin.presentation.viewmodel;

import com.brilatro.checkin.domain.usecases.CheckInUseCase;
import com.brilatro.checkin.domain.usecases.GetCheckInInfoUseCase;
import com.brilatro.checkin.domain.usecases.GetPendingCheckInsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  private final Provider<CheckInUseCase> checkInUseCaseProvider;

  private final Provider<GetPendingCheckInsUseCase> getPendingCheckInsUseCaseProvider;

  private final Provider<GetCheckInInfoUseCase> getCheckInInfoUseCaseProvider;

  public CheckInViewModel_Factory(Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<GetPendingCheckInsUseCase> getPendingCheckInsUseCaseProvider,
      Provider<GetCheckInInfoUseCase> getCheckInInfoUseCaseProvider) {
    this.checkInUseCaseProvider = checkInUseCaseProvider;
    this.getPendingCheckInsUseCaseProvider = getPendingCheckInsUseCaseProvider;
    this.getCheckInInfoUseCaseProvider = getCheckInInfoUseCaseProvider;
  }

  @Override
  public CheckInViewModel get() {
    // The argument order mirrors CheckInViewModel's constructor parameters. If the constructor
    // changes, this line, create() and newInstance must all change together.
    return newInstance(checkInUseCaseProvider.get(), getPendingCheckInsUseCaseProvider.get(), getCheckInInfoUseCaseProvider.get());
  }

  public static CheckInViewModel_Factory create(Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<GetPendingCheckInsUseCase> getPendingCheckInsUseCaseProvider,
      Provider<GetCheckInInfoUseCase> getCheckInInfoUseCaseProvider) {
    return new CheckInViewModel_Factory(checkInUseCaseProvider, getPendingCheckInsUseCaseProvider, getCheckInInfoUseCaseProvider);
  }

  /**
   * Shared by get() and by any caller that already holds the three use cases. It does no null
   * checks of its own.
   */
  public static CheckInViewModel newInstance(CheckInUseCase checkInUseCase,
      GetPendingCheckInsUseCase getPendingCheckInsUseCase, GetCheckInInfoUseCase getCheckInInfoUseCase) {
    return new CheckInViewModel(checkInUseCase, getPendingCheckInsUseCase, getCheckInInfoUseCase);
  }
}
