/*
 * Dagger providers that build the search stack: the search API from the shared ApiClient, a data
 * source wrapping it, and a repository that combines that source with saved preferences. No
 * provider has a scope annotation, so Dagger builds a new instance for each injection.
 */
package com.brilatro.search.di

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.ApiClient
import com.brilatro.search.data.api.SearchApi
import com.brilatro.search.data.datasource.SearchDataSource
import com.brilatro.search.data.datasource.SearchDataSourceImpl
import com.brilatro.search.data.repository.SearchRepositoryImpl
import com.brilatro.search.domain.repository.SearchRepository
import dagger.Module
import dagger.Provides

@Module
class SearchModule {

    @Provides
    fun provideSearchApi(): SearchApi {
        val api = ApiClient.client
        return api.create(SearchApi::class.java)
    }

    @Provides
    fun provideSearchDataSource(api: SearchApi): SearchDataSource {
        return SearchDataSourceImpl(api)
    }

    /**
     * SavedPreferencesRepo must be bound by another module in the same component graph.
     */
    @Provides
    fun provideSearchRepo(dataSource: SearchDataSource, preferencesRepo: SavedPreferencesRepo): SearchRepository {
        return SearchRepositoryImpl(dataSource, preferencesRepo)
    }
}
