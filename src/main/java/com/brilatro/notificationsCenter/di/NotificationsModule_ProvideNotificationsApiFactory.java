/*
 * Supplies NotificationsApi to the dependency graph by calling provideNotificationsApi on the
 * NotificationsModule held since construction. get() and the static helper share one path, so the
 * module method runs again on every call.
 */
package com.brilatro.notificationsCenter.di;

import com.brilatro.notificationsCenter.data.api.NotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final NotificationsModule module;

  public NotificationsModule_ProvideNotificationsApiFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public NotificationsApi get() {
    return provideNotificationsApi(module);
  }

  public static NotificationsModule_ProvideNotificationsApiFactory create(NotificationsModule module) {
    return new NotificationsModule_ProvideNotificationsApiFactory(module);
  }

  public static NotificationsApi provideNotificationsApi(NotificationsModule instance) {
    // If the module method returns null, this throws instead of handing null to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApi());
  }
}
