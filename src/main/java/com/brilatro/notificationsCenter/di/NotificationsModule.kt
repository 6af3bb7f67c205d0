/*
 * Dagger module that builds the notifications chain: it creates a NotificationsApi from the shared
 * ApiClient.client, wraps it in NotificationsDataSourceImpl, and wraps that in
 * NotificationsRepositoryImpl. Each provider receives the previous provider's result as a
 * parameter, so Dagger resolves them in that order.
 */
package com.brilatro.notificationsCenter.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.notificationsCenter.data.api.NotificationsApi
import com.brilatro.notificationsCenter.data.datasource.NotificationsDataSource
import com.brilatro.notificationsCenter.data.datasource.NotificationsDataSourceImpl
import com.brilatro.notificationsCenter.data.repository.NotificationsRepositoryImpl
import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository
import dagger.Module
import dagger.Provides

@Module
class NotificationsModule {

    /**
     * With no scope annotation, each injection calls create again and gets a new instance.
     */
    @Provides
    fun provideNotificationsApi(): NotificationsApi =
        ApiClient.client.create(NotificationsApi::class.java)

    @Provides
    fun provideNotificationsDataSource(
        api: NotificationsApi
    ): NotificationsDataSource =
        NotificationsDataSourceImpl(api)

    @Provides
    fun provideNotificationsRepository(
        dataSource: NotificationsDataSource
    ): NotificationsRepository =
        NotificationsRepositoryImpl(dataSource)
}
