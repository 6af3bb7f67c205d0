/*
 * Dagger wiring for plans: a PlansApi built from the shared ApiClient.client feeds
 * PlansDataSourceImpl, which, together with a SavedPreferencesRepo, builds PlansRepoImpl.
 * Requesting PlansRepo therefore pulls in this whole chain.
 */
package com.brilatro.plans.di

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.ApiClient
import com.brilatro.plans.data.api.PlansApi
import com.brilatro.plans.data.datasources.PlansDataSource
import com.brilatro.plans.data.datasources.PlansDataSourceImpl
import com.brilatro.plans.data.repository.PlansRepoImpl
import com.brilatro.plans.domain.repository.PlansRepo

import dagger.Module
import dagger.Provides

@Module
class PlansModule {

    /**
     * No scope annotation is present, so Dagger calls this for each injection and creates a new
     * PlansApi each time.
     */
    @Provides
    fun providePlansApi(): PlansApi = ApiClient.client.create(PlansApi::class.java)

    @Provides
    fun providePlansDataSource(api: PlansApi): PlansDataSource {
        return PlansDataSourceImpl(api)
    }

    @Provides
    fun providePlansRepo(plansDataSource: PlansDataSource,preferencesRepo: SavedPreferencesRepo): PlansRepo {
        return PlansRepoImpl(plansDataSource, preferencesRepo)
    }

}
