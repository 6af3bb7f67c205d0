/*
 * Declares the plan operations the app calls, where each result comes back as a NetworkState
 * rather than a raw Response.
 */
package com.brilatro.plans.data.datasources

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.plans.data.models.CreditSummaryModel
import com.brilatro.plans.data.models.PlanModel

interface PlansDataSource {

    suspend fun getCreditPlans() : NetworkState<ApiResponse<List<PlanModel>>>
    /**
     * One method covers both directions: pause true pauses and false resumes.
     */
    suspend fun changeUserPlanStatus(subscriptionId: Int, pause : Boolean) : NetworkState<out Any>

    suspend fun toggleUserPlanAutoRenew(isAutoRenew : Boolean, planId: Int) : NetworkState<ApiResponse<UserProfile>>

    suspend fun creditsSummaryData(planId: Int) : NetworkState<ApiResponse<CreditSummaryModel>>

}
