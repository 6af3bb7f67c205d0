/*
 * Implements the switching data source by forwarding each call to SwitchApi inside safeApiCall,
 * inherited from BaseApiResponse, which turns the Retrofit Response into the NetworkState the
 * interface promises.
 */
package com.brilatro.planSwithing.data.datasources

import com.brilatro.account.data.model.CreditSubscriptionModel
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.planSwithing.data.api.SwitchApi
import com.brilatro.planSwithing.data.models.SwitchToCreditsModel
import com.brilatro.planSwithing.data.models.TopProviders

/**
 * Holds no state of its own, so every call reaches the network through the injected api.
 */
class SwitchDataSourceImpl(private val api: SwitchApi) : BaseApiResponse(),SwitchDataSource {

    override suspend fun switchToCreditsSummaryData(planId: Int?): NetworkState<ApiResponse<SwitchToCreditsModel>> {
        return safeApiCall {
            api.switchToCreditsSummaryData(planId)
        }    }

    override suspend fun switchNowToCredits(): NetworkState<ApiResponse<CreditSubscriptionModel>> {
        return safeApiCall {
            api.switchNowToCredits()
        }
    }

    override suspend fun topProviders(): NetworkState<ApiResponse<TopProviders>> {
        return safeApiCall {
            // Passes no argument, so the default limit of 10 declared on SwitchApi.topProvider
            // applies.
            api.topProvider()
        }
    }


}
