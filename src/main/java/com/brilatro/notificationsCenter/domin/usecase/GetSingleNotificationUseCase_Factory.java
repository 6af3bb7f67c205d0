/*
 * Creates GetSingleNotificationUseCase instances from a NotificationsRepository provider with no
 * module step in between. The use case is built by calling its constructor directly with the
 * resolved repository.
 */
package com.brilatro.notificationsCenter.domin.usecase;

import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSingleNotificationUseCase_Factory implements Factory<GetSingleNotificationUseCase> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public GetSingleNotificationUseCase_Factory(
      Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSingleNotificationUseCase get() {
    // Each get() constructs a fresh use case that wraps whatever repository the provider returns
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetSingleNotificationUseCase_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new GetSingleNotificationUseCase_Factory(repositoryProvider);
  }

  public static GetSingleNotificationUseCase newInstance(NotificationsRepository repository) {
    return new GetSingleNotificationUseCase(repository);
  }
}
