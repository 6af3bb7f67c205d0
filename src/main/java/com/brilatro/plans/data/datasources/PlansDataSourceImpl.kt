/*
 * Implements the plan data source by sending each call to PlansApi inside safeApiCall, which is
 * inherited from BaseApiResponse and yields a NetworkState. Only the injected API is held, so the
 * calls need no particular order.
 */
package com.brilatro.plans.data.datasources

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.plans.data.api.PlansApi
import com.brilatro.plans.data.models.AutoRenewRequestBody
import com.brilatro.plans.data.models.CreditSummaryModel
import com.brilatro.plans.data.models.PlanModel

class PlansDataSourceImpl constructor(private val plansApi: PlansApi) : BaseApiResponse(),
    PlansDataSource {
    override suspend fun getCreditPlans(): NetworkState<ApiResponse<List<PlanModel>>> {
        return safeApiCall { plansApi.getCreditPlans() }
    }

    override suspend fun changeUserPlanStatus(
        subscriptionId: Int,
        pause: Boolean
    ): NetworkState<out Any> {
        // The flag picks the endpoint, and both endpoints take the same id. For example,
        // pause=false with id 7 posts to subscriptions/7/resume.
        return  safeApiCall { if(pause) plansApi.pausePackagePlan(subscriptionId) else plansApi.resumePackagePlan(subscriptionId) }
    }

    override suspend fun toggleUserPlanAutoRenew(
        isAutoRenew: Boolean,
        planId: Int
    ): NetworkState<ApiResponse<UserProfile>> {
       return safeApiCall {
           // The flag and plan id go into the request body, and the response carries a
           // UserProfile.
           plansApi.toggleUserPlanAutoRenew(AutoRenewRequestBody(isAutoRenew, planId))
       }
    }

    override suspend fun creditsSummaryData(planId: Int): NetworkState<ApiResponse<CreditSummaryModel>> {
        return  safeApiCall {
            plansApi.getCreditSummaryData(planId)
        }
    }
}
