/*
 * Dagger module wiring the provider-details data layer: ProviderApi is created from the shared
 * ApiClient client and wrapped in ProviderDataSourceImpl with a preferences store, and that data
 * source plus SavedPreferencesRepo feed ProviderRepoImp.
 */
package com.brilatro.providerdetails.di

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.api.ApiClient
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.providerdetails.data.api.ProviderApi
import com.brilatro.providerdetails.data.datasource.ProviderDataSource
import com.brilatro.providerdetails.data.datasource.ProviderDataSourceImpl
import com.brilatro.providerdetails.data.repository.ProviderRepoImp
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import dagger.Module
import dagger.Provides

@Module
class ProviderModule {

    @Provides
    fun provideProviderApi(): ProviderApi = ApiClient.client.create(ProviderApi::class.java)

    /**
     * Unscoped, so every injection builds a new data source and a new Appsharedpref from
     * BrilaTroApplication.context.
     */
    @Provides
    fun provideProviderDataSource(providerApi: ProviderApi): ProviderDataSource =
        ProviderDataSourceImpl(providerApi, Appsharedpref(BrilaTroApplication.context))

    @Provides
    fun provideProviderRepo(
        providerDataSource: ProviderDataSource,
        preferencesRepo: SavedPreferencesRepo
    ): ProviderRepo = ProviderRepoImp(providerDataSource, preferencesRepo)

}
