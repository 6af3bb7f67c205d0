/*
 * Dagger providers that build the check-in chain in order: the API is created from the shared
 * ApiClient client, wrapped by the data source, which the repository wraps in turn.
 */
package com.brilatro.checkin.di

import com.brilatro.checkin.data.api.CheckInApi
import com.brilatro.checkin.data.datasource.CheckInDataSource
import com.brilatro.checkin.data.datasource.CheckInDataSourceImpl
import com.brilatro.checkin.data.repository.CheckInRepoImpl
import com.brilatro.checkin.domain.repository.CheckInRepo
import com.brilatro.core.data.api.ApiClient
import dagger.Module
import dagger.Provides

@Module
class CheckInModule {

    /**
     * These providers have no scope annotation, so every injection request builds a new API proxy,
     * data source and repository.
     */
    @Provides
    fun provideCheckInApi(): CheckInApi {
        return ApiClient.client.create(CheckInApi::class.java)
    }

    @Provides
    fun provideCheckInDataSource(api: CheckInApi): CheckInDataSource {
        return CheckInDataSourceImpl(api)
    }

    @Provides
    fun provideCheckInRepo(dataSource: CheckInDataSource): CheckInRepo {
        return CheckInRepoImpl(dataSource)
    }

}
