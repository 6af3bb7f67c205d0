/*
 * Dagger module that wires the account feature. The AccountApi comes from ApiClient.client and is
 * wrapped by AccountDataSourceImpl. AccountRepoImpl then combines that data source with a
 * SavedPreferencesRepo built from the application Context. Dagger fills each provider's parameters
 * from the other providers here, so objects are built in dependency order.
 */
package com.brilatro.account.di

import android.content.Context
import com.brilatro.account.data.api.AccountApi
import com.brilatro.account.data.datasource.AccountDataSource
import com.brilatro.account.data.datasource.AccountDataSourceImpl
import com.brilatro.account.data.repository.AccountRepoImpl
import com.brilatro.account.domain.repository.AccountRepo
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.ApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * No provider has a scope annotation, so each injection request calls it again and builds a fresh
 * object, including a new create call on the API client.
 */
@Module
class AccountModule {
    @Provides
    fun provideAccountApi(): AccountApi {
        return ApiClient.client.create(AccountApi::class.java)
    }

    @Provides
    fun provideAccountDataSource(api: AccountApi): AccountDataSource {
        return AccountDataSourceImpl(api)
    }

    @Provides
    fun provideAccountRepo(
        dataSource: AccountDataSource,
        preferencesRepo: SavedPreferencesRepo
    ): AccountRepo {
        return AccountRepoImpl(dataSource, preferencesRepo)
    }

    @Provides
    fun provideAppPreferences(@ApplicationContext context: Context): SavedPreferencesRepo {
        return SavedPreferencesRepo(context)
    }
}
