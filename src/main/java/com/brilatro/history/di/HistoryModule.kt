/*
 * Wires the history feature for Dagger: a HistoryApi created from the shared ApiClient feeds the
 * data source, which in turn feeds the repository.
 */
package com.brilatro.history.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.history.data.api.HistoryApi
import com.brilatro.history.data.datasource.HistoryDataSource
import com.brilatro.history.data.datasource.HistoryDataSourceImpl
import com.brilatro.history.data.repository.HistoryRepositoryImpl
import com.brilatro.history.domain.repository.HistoryRepository

import dagger.Module
import dagger.Provides

@Module
class HistoryModule {

    @Provides
    fun provideHistoryApi(): HistoryApi {
        // No scope is set, so Dagger creates a fresh API object for each injection.
        return ApiClient.client.create(HistoryApi::class.java)
    }

    @Provides
    fun provideHistoryDataSource(api: HistoryApi): HistoryDataSource {
        return HistoryDataSourceImpl(api)
    }

    @Provides
    fun provideHistoryRepository(
        dataSource: HistoryDataSource
    ): HistoryRepository {
        return HistoryRepositoryImpl(dataSource)
    }
}
