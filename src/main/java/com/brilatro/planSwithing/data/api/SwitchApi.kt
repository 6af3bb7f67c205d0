/*
 * Retrofit declarations for the plan-switching endpoints: a summary calculation, the switch
 * itself, and a list of providers ranked by visits. Each suspend call returns the raw Retrofit
 * Response wrapping the shared ApiResponse envelope, so callers handle HTTP errors themselves.
 */
package com.brilatro.planSwithing.data.api

import com.brilatro.account.data.model.CreditSubscriptionModel
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.planSwithing.data.models.SwitchToCreditsModel
import com.brilatro.planSwithing.data.models.TopProviders
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation; a null planId leaves out the package_id query parameter,
 * and topProvider sends limit=10 unless a caller passes another value.
 */
interface SwitchApi {

    /**
     * Get switching to credit summary data.
     * @param planId - Optional package id query parameter.
     */
    @GET("v2/user/subscriptions/switch-calculation")
    suspend fun switchToCreditsSummaryData(@Query("package_id") planId: Int?): Response<ApiResponse<SwitchToCreditsModel>>

    /**
     * Switch Now subscription to Credit plan.
     */
    @POST("v2/user/subscriptions/switch-to-credit")
    suspend fun switchNowToCredits(): Response<ApiResponse<CreditSubscriptionModel>>

    /**
     * GET Top providers (based on visits).
     */
    @GET("v2/top-providers-visits")
    suspend fun topProvider( @Query("limit") limit: Int = 10 ): Response<ApiResponse<TopProviders>>

}
