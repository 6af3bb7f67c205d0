/*
 * Dagger module that wires the free-trial chain from the API through the data source to the
 * repository. None of the providers is scoped, so each injection builds fresh instances.
 */
package com.brilatro.freeTrial.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.freeTrial.data.api.FreeTrialApi
import com.brilatro.freeTrial.data.datasource.FreeTrialDataSource
import com.brilatro.freeTrial.data.datasource.FreeTrialDataSourceImpl
import com.brilatro.freeTrial.data.repository.FreeTrialRepositoryImpl
import com.brilatro.freeTrial.domain.repository.FreeTrialRepository
import dagger.Module
import dagger.Provides

@Module
class FreeTrialModule {

    @Provides
    fun provideFreeTrialApi(): FreeTrialApi {
        // Builds the interface from the shared ApiClient client, so the base URL and client
        // settings come from there.
        return ApiClient.client.create(FreeTrialApi::class.java)
    }

    @Provides
    fun provideFreeTrialDataSource(
        api: FreeTrialApi
    ): FreeTrialDataSource {
        return FreeTrialDataSourceImpl(api)
    }

    @Provides
    fun provideFreeTrialRepo(
        dataSource: FreeTrialDataSource
    ): FreeTrialRepository {
        return FreeTrialRepositoryImpl(dataSource)
    }
}
