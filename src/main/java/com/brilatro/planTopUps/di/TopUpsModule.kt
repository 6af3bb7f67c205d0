/*
 * Dagger module that wires the top-up chain: the API is built from the shared client, wrapped in a
 * data source, then wrapped in the repository.
 */
package com.brilatro.planTopUps.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.planTopUps.data.api.TopUpsApi
import com.brilatro.planTopUps.data.datasources.TopUpsDataSource
import com.brilatro.planTopUps.data.datasources.TopUpsDataSourceImpl
import com.brilatro.planTopUps.data.repository.TopUpsRepoImpl
import com.brilatro.planTopUps.domain.repository.TopUpsRepo
import dagger.Module
import dagger.Provides

@Module
class TopUpsModule {

    @Provides
    fun provideTopUpsApi(): TopUpsApi {
        // This provider has no scope annotation, so each injection creates a new API instance from
        // the shared ApiClient client.
        return ApiClient.client.create(TopUpsApi::class.java)
    }

    @Provides
    fun provideTopUpsDataSource(api: TopUpsApi): TopUpsDataSource {
        return TopUpsDataSourceImpl(api)
    }

    @Provides
    fun provideTopUpsRepo(dataSource: TopUpsDataSource): TopUpsRepo {
        return TopUpsRepoImpl(dataSource)
    }
}
