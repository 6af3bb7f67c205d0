/*
 * Declares the Retrofit endpoints for credit plans: listing packages, pausing or resuming a
 * subscription, toggling auto-renewal and fetching a credit summary. Each method is a suspend call
 * that returns the raw Retrofit Response, so the status code and error body reach the caller
 * unwrapped.
 */
package com.brilatro.plans.data.api

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.plans.data.models.AutoRenewRequestBody
import com.brilatro.plans.data.models.CreditSummaryModel
import com.brilatro.plans.data.models.PlanModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PlansApi {

    @GET("v2/packages")
    suspend fun getCreditPlans() : Response<ApiResponse<List<PlanModel>>>

    /**
     * Pause and resume share the path id and return an untyped body, so callers mostly rely on the
     * status.
     */
    @POST("subscriptions/{booking_item_id}/pause")
    suspend fun pausePackagePlan(@Path("booking_item_id") id: Int) : Response<Any>

    @POST("subscriptions/{booking_item_id}/resume")
    suspend fun resumePackagePlan(@Path("booking_item_id") id: Int) : Response<Any>

    @POST("v2/user/subscriptions/auto-renewal-toggle")
    suspend fun toggleUserPlanAutoRenew(@Body autoRenewRequestBody : AutoRenewRequestBody) : Response<ApiResponse<UserProfile>>

    @GET("v2/user/subscriptions/calculte-credits/{package_id}")
    suspend fun getCreditSummaryData(@Path("package_id") planId: Int) : Response<ApiResponse<CreditSummaryModel>>

}
