/*
 * Produces the NotificationsRepository by resolving a NotificationsDataSource and passing it to
 * the module, which completes the chain from API to data source to repository. The module and the
 * provider are fixed at construction, and each get() walks that chain again unless the provider
 * itself caches.
 */
package com.brilatro.notificationsCenter.di;

import com.brilatro.notificationsCenter.data.datasource.NotificationsDataSource;
import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final NotificationsModule module;

  private final Provider<NotificationsDataSource> dataSourceProvider;

  public NotificationsModule_ProvideNotificationsRepositoryFactory(NotificationsModule module,
      Provider<NotificationsDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Resolving the data source here is what triggers the API lookup further upstream.
    return provideNotificationsRepository(module, dataSourceProvider.get());
  }

  public static NotificationsModule_ProvideNotificationsRepositoryFactory create(
      NotificationsModule module, Provider<NotificationsDataSource> dataSourceProvider) {
    return new NotificationsModule_ProvideNotificationsRepositoryFactory(module, dataSourceProvider);
  }

  public static NotificationsRepository provideNotificationsRepository(NotificationsModule instance,
      NotificationsDataSource dataSource) {
    // A null repository from the module makes this throw, so consumers never receive null from
    // this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsRepository(dataSource));
  }
}
