/*
 * Wires the profile-edit chain for Dagger. The Retrofit API feeds the data source, and that
 * source, with the account data source and the saved preferences, builds the repository. No
 * provider is scoped, so every injection builds a new object.
 */
package com.brilatro.settings.data.di

import com.brilatro.account.data.datasource.AccountDataSource
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.ApiClient
import com.brilatro.settings.data.api.EditProfileApi
import com.brilatro.settings.data.datasources.EditProfileDataSource
import com.brilatro.settings.data.datasources.EditProfileDataSourceImpl
import com.brilatro.settings.data.repository.EditProfileRepoImpl
import com.brilatro.settings.domain.repository.EditProfileRepo
import dagger.Module
import dagger.Provides

@Module
class EditProfileModule {
    /**
     * Creates the service from the shared ApiClient Retrofit instance, so base URL and HTTP client
     * setup come from there.
     */
    @Provides
    fun provideEditProfileApi(): EditProfileApi = ApiClient.client.create(EditProfileApi::class.java)

    @Provides
    fun provideEditProfileDataSource(api: EditProfileApi): EditProfileDataSource =
        EditProfileDataSourceImpl(api)

    @Provides
    fun provideEditProfileRepo(
        dataSource: EditProfileDataSource,
        accountDataSource: AccountDataSource,
        preferencesRepo: SavedPreferencesRepo
    ): EditProfileRepo = EditProfileRepoImpl(dataSource, accountDataSource, preferencesRepo)
}
