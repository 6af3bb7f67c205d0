/*
 * Dagger module that builds the switch feature in layers: the API comes from the shared ApiClient,
 * the data source wraps it, and the repository combines that data source with saved preferences.
 */
package com.brilatro.planSwithing.di

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.ApiClient
import com.brilatro.planSwithing.data.api.SwitchApi
import com.brilatro.planSwithing.data.datasources.SwitchDataSource
import com.brilatro.planSwithing.data.datasources.SwitchDataSourceImpl
import com.brilatro.planSwithing.data.repository.SwitchRepoImpl
import com.brilatro.planSwithing.domain.repository.SwitchRepo
import dagger.Module
import dagger.Provides

@Module
class SwitchModule {

    /**
     * These provides methods carry no scope, so Dagger calls create again for each injection
     * instead of reusing one API instance.
     */
    @Provides
    fun provideSwitchApi(): SwitchApi = ApiClient.client.create(SwitchApi::class.java)

    @Provides
    fun provideSwitchDataSource(api: SwitchApi): SwitchDataSource = SwitchDataSourceImpl(api)

    @Provides
    fun provideSwitchRepo(dataSource: SwitchDataSource,preferencesRepo: SavedPreferencesRepo): SwitchRepo =
        SwitchRepoImpl(dataSource,preferencesRepo)
}
