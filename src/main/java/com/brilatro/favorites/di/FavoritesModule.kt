/*
 * Wires the favorites feature for Dagger: an API proxy from the shared ApiClient feeds the data
 * source, which feeds the repository, so each provider's parameter comes from the one before.
 */
package com.brilatro.favorites.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.favorites.data.api.FavoritesApi
import com.brilatro.favorites.data.datasource.FavoritesDataSource
import com.brilatro.favorites.data.datasource.FavoritesDataSourceImpl
import com.brilatro.favorites.data.repository.FavoritesRepositoryImpl
import com.brilatro.favorites.domain.repository.FavoritesRepository

import dagger.Module
import dagger.Provides

@Module
class FavoritesModule {
    /**
     * Unscoped, so each injection builds a fresh proxy from the shared client.
     */
    @Provides
    fun provideFavoritesApi(): FavoritesApi =
        ApiClient.client.create(FavoritesApi::class.java)

    @Provides
    fun provideFavoritesDataSource(api: FavoritesApi): FavoritesDataSource =
        FavoritesDataSourceImpl(api)

    @Provides
    fun provideFavoritesRepo(dataSource: FavoritesDataSource): FavoritesRepository =
        FavoritesRepositoryImpl(dataSource)
}
