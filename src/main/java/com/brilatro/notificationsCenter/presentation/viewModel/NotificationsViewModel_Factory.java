/*
 * Assembles NotificationsViewModel from GetNotificationsUseCase and GetSingleNotificationUseCase,
 * each resolved from its own provider when get() runs. create() only stores the providers and
 * newInstance() does the construction, so both paths build the view model the same way.
 */
package com.brilatro.notificationsCenter.presentation.viewModel;

import com.brilatro.notificationsCenter.domin.usecase.GetNotificationsUseCase;
import com.brilatro.notificationsCenter.domin.usecase.GetSingleNotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<GetSingleNotificationUseCase> getSingleNotificationsUseCaseProvider;

  public NotificationsViewModel_Factory(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetSingleNotificationUseCase> getSingleNotificationsUseCaseProvider) {
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.getSingleNotificationsUseCaseProvider = getSingleNotificationsUseCaseProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Both providers are queried in constructor-parameter order, list use case first and single
    // use case second. A new view model is returned on every call, so any retention across
    // configuration changes has to happen outside this class.
    return newInstance(getNotificationsUseCaseProvider.get(), getSingleNotificationsUseCaseProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetSingleNotificationUseCase> getSingleNotificationsUseCaseProvider) {
    return new NotificationsViewModel_Factory(getNotificationsUseCaseProvider, getSingleNotificationsUseCaseProvider);
  }

  public static NotificationsViewModel newInstance(GetNotificationsUseCase getNotificationsUseCase,
      GetSingleNotificationUseCase getSingleNotificationsUseCase) {
    // The arguments map positionally onto the view model constructor. Their distinct types keep
    // them from being swapped silently.
    return new NotificationsViewModel(getNotificationsUseCase, getSingleNotificationsUseCase);
  }
}
