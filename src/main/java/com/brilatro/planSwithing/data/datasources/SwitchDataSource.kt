/*
 * Declares the plan-switching data operations in terms of NetworkState, so callers receive a
 * wrapped outcome instead of a Retrofit Response.
 */
package com.brilatro.planSwithing.data.datasources

import com.brilatro.account.data.model.CreditSubscriptionModel
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.planSwithing.data.models.SwitchToCreditsModel
import com.brilatro.planSwithing.data.models.TopProviders

interface SwitchDataSource {

    /**
     * Get switching to credit summary data.
     * @param planId - Optional package id query parameter.
     */
    suspend fun switchToCreditsSummaryData(planId: Int?): NetworkState<ApiResponse<SwitchToCreditsModel>>
    /**
     * Switch Now subscription to Credit plan.
     */
    suspend fun switchNowToCredits(): NetworkState<ApiResponse<CreditSubscriptionModel>>

    /**
     * Takes no limit argument, so the implementation decides how many providers are requested.
     */
    suspend fun topProviders(): NetworkState<ApiResponse<TopProviders>>
}
