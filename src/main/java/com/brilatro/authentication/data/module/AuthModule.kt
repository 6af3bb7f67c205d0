/*
 * Wires the authentication layer for Dagger. The API interface is built from the shared ApiClient
 * and wrapped by a data source. That data source is then combined with saved preferences to form
 * the repository.
 */
package com.brilatro.authentication.data.module

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.authentication.data.api.AuthApi
import com.brilatro.authentication.data.dataSource.AuthDataSource
import com.brilatro.authentication.data.dataSource.AuthDataSourceImp
import com.brilatro.authentication.data.repository.AuthRepoImp
import com.brilatro.authentication.domain.AuthRepo
import com.brilatro.core.data.api.ApiClient
import dagger.Module
import dagger.Provides

@Module
class AuthModule {
    /**
     * Unscoped, so each injection builds a new AuthApi from the same shared client.
     */
    @Provides
    fun provideAuthApi(): AuthApi {
        return ApiClient.client.create(AuthApi::class.java)
    }

    @Provides
    fun provideAuthDataSource(authApi: AuthApi): AuthDataSource {
        return AuthDataSourceImp(authApi)
    }

    @Provides
    fun provideAuthRepo(authDataSource: AuthDataSource, preferencesRepo: SavedPreferencesRepo): AuthRepo {
        return AuthRepoImp(authDataSource, preferencesRepo)
    }
}
