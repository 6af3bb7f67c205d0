/*
 * Dagger module for the splash screen that repeats HomeModule's HomeApi to HomeDataSource to
 * HomeRepo chain and adds CheckUpdatesUseCase on top. Because both modules bind the same three
 * types, installing them in one component would give Dagger duplicate bindings.
 */
package com.brilatro.home.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.home.data.api.HomeApi
import com.brilatro.home.data.dataSource.HomeDataSource
import com.brilatro.home.data.dataSource.HomeDataSourceImp
import com.brilatro.home.data.repository.HomeRepoImp
import com.brilatro.home.domain.HomeRepo
import com.brilatro.home.domain.useCase.CheckUpdatesUseCase
import dagger.Module
import dagger.Provides

@Module
class SplashModule {

    @Provides
    fun provideHomeApi(): HomeApi = ApiClient.client.create(HomeApi::class.java)

    @Provides
    fun provideHomeDataSource(
        homeApi: HomeApi
    ): HomeDataSource = HomeDataSourceImp(homeApi)

    @Provides
    fun provideHomeRepo(homeDataSource: HomeDataSource): HomeRepo =
        HomeRepoImp(homeDataSource)


    /**
     * The use case gets this module's HomeRepoImp over HomeDataSourceImp.
     */
    @Provides
    fun provideUpdatesUseCase(repo: HomeRepo): CheckUpdatesUseCase {
        return CheckUpdatesUseCase(repo)
    }

}
