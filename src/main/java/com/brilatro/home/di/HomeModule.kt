/*
 * Dagger module for the home feature that chains its data layer: a HomeApi created from the shared
 * ApiClient.client feeds HomeDataSourceImp, which backs HomeRepoImp, so injecting HomeRepo
 * resolves the whole chain.
 */
package com.brilatro.home.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.home.data.api.HomeApi
import com.brilatro.home.data.dataSource.HomeDataSource
import com.brilatro.home.data.dataSource.HomeDataSourceImp
import com.brilatro.home.data.repository.HomeRepoImp
import com.brilatro.home.domain.HomeRepo
import dagger.Module
import dagger.Provides

@Module
class HomeModule {

    @Provides
    fun provideHomeApi(): HomeApi = ApiClient.client.create(HomeApi::class.java)

    @Provides
    fun provideHomeDataSource(
        homeApi: HomeApi
    ): HomeDataSource = HomeDataSourceImp(homeApi)

    /**
     * Unscoped, so Dagger builds a fresh repository, data source and API for every injection point
     * that asks for HomeRepo.
     */
    @Provides
    fun provideHomeRepo(homeDataSource: HomeDataSource): HomeRepo = HomeRepoImp(homeDataSource)

}
