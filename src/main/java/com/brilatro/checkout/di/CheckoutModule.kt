/*
 * Dagger builds the checkout chain: ApiClient.client creates CheckoutApi, which goes into
 * CheckoutDataSourceImpl, which goes into CheckoutRepoImpl. Any request for CheckoutRepo therefore
 * builds the whole chain.
 */
package com.brilatro.checkout.di

import com.brilatro.checkout.data.api.CheckoutApi
import com.brilatro.checkout.data.datasource.CheckoutDataSource
import com.brilatro.checkout.data.datasource.CheckoutDataSourceImpl
import com.brilatro.checkout.data.repository.CheckoutRepoImpl
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.core.data.api.ApiClient
import dagger.Module
import dagger.Provides

@Module
class CheckoutModule {

    /**
     * None of these providers has a scope annotation, so Dagger calls them again for each
     * injection and creates new instances each time.
     */
    @Provides
    fun provideCheckoutApi(): CheckoutApi {
        return ApiClient.client.create(CheckoutApi::class.java)
    }

    @Provides
    fun provideCheckoutDataSource(
        api: CheckoutApi,
    ): CheckoutDataSource {
        return CheckoutDataSourceImpl(api = api)
    }

    @Provides
    fun provideCheckoutRepo(
        dataSource: CheckoutDataSource,
    ): CheckoutRepo {
        return CheckoutRepoImpl(dataSource)
    }
}
