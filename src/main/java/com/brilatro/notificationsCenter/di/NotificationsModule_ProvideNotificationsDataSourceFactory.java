/*
 * Builds a NotificationsDataSource by first pulling a NotificationsApi from its provider and then
 * passing it to the module, so this binding sits downstream of the API binding. Every get()
 * resolves the API and calls the module method again; nothing is cached here.
 */
package com.brilatro.notificationsCenter.di;

import com.brilatro.notificationsCenter.data.api.NotificationsApi;
import com.brilatro.notificationsCenter.data.datasource.NotificationsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationsDataSourceFactory implements Factory<NotificationsDataSource> {
  private final NotificationsModule module;

  private final Provider<NotificationsApi> apiProvider;

  public NotificationsModule_ProvideNotificationsDataSourceFactory(NotificationsModule module,
      Provider<NotificationsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsDataSource get() {
    // The API provider is resolved at get() time, not at construction, so the API is only obtained
    // when a data source is actually requested.
    return provideNotificationsDataSource(module, apiProvider.get());
  }

  public static NotificationsModule_ProvideNotificationsDataSourceFactory create(
      NotificationsModule module, Provider<NotificationsApi> apiProvider) {
    return new NotificationsModule_ProvideNotificationsDataSourceFactory(module, apiProvider);
  }

  public static NotificationsDataSource provideNotificationsDataSource(NotificationsModule instance,
      NotificationsApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsDataSource(api));
  }
}
