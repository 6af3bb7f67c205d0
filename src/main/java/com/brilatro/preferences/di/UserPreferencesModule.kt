/*
 * Dagger module for the preferences feature: it creates the API from the shared ApiClient, wraps
 * it in a data source, and combines that with SavedPreferencesRepo to build the repository.
 */
package com.brilatro.preferences.di

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.ApiClient
import com.brilatro.preferences.data.api.UserPreferencesApi
import com.brilatro.preferences.data.datasource.UserPreferencesDataSource
import com.brilatro.preferences.data.datasource.UserPreferencesDataSourceImpl
import com.brilatro.preferences.data.repository.UserPreferencesRepoImpl
import com.brilatro.preferences.domain.repository.UserPreferencesRepo
import dagger.Module
import dagger.Provides

@Module
class UserPreferencesModule {
    /**
     * This provider has no scope annotation, so each injection calls create again and gets a new
     * API object.
     */
    @Provides
    fun provideUserPreferencesApi(): UserPreferencesApi =
        ApiClient.client.create(UserPreferencesApi::class.java)

    @Provides
    fun provideUserPreferencesDataSource(api: UserPreferencesApi): UserPreferencesDataSource =
        UserPreferencesDataSourceImpl(api)

    @Provides
    fun provideUserPreferencesRepo(
        dataSource: UserPreferencesDataSource,
        preferencesRepo: SavedPreferencesRepo
    ): UserPreferencesRepo =
        UserPreferencesRepoImpl(dataSource, preferencesRepo)
}
