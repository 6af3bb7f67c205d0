/*
 * Suspending contract for plan data. It lists plans, fetches a credit summary by plan id, and
 * changes a subscription's auto-renew or pause state, with each result wrapped in NetworkState.
 */
package com.brilatro.plans.domain.repository

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.domain.entity.CreditSummary

interface PlansRepo {
    suspend fun getPlans(): NetworkState<List<CreditPlan>>
    suspend fun getCreditSummaryData(planId: Int): NetworkState<CreditSummary>
    /**
     * Both mutating calls return a User, not a plan.
     */
    suspend fun toggleUserPlanAutoRenew(isAutoRenew: Boolean, planId: Int): NetworkState<User>
    suspend fun changeUserPlanStatus(subscriptionId: Int, pause: Boolean): NetworkState<User>
}
