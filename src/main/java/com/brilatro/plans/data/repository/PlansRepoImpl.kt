/*
 * Turns plan calls on PlansDataSource into domain results: each method calls the data source once
 * and passes the NetworkState to safeDataMapper with a lambda mapping response data to CreditPlan,
 * User or CreditSummary. Pausing or resuming a plan also updates SavedPreferencesRepo, and the
 * User it returns comes from there, not from the response.
 */
package com.brilatro.plans.data.repository

import com.brilatro.account.data.mappers.toUser
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.plans.data.datasources.PlansDataSource
import com.brilatro.plans.data.mappers.toCreditPlan
import com.brilatro.plans.data.mappers.toCreditsSummary
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.domain.entity.CreditSummary
import com.brilatro.plans.domain.repository.PlansRepo

class PlansRepoImpl(
    private val plansDataSource: PlansDataSource,
    private val preferences: SavedPreferencesRepo,
) : BaseDataMapper(), PlansRepo {
    override suspend fun changeUserPlanStatus(
        subscriptionId: Int,
        pause: Boolean,
    ): NetworkState<User> {
        val result = plansDataSource.changeUserPlanStatus(subscriptionId, pause)
        // The response body is ignored here; if updateUserSubscription returns null, the success
        // becomes an Error with no payload.
        return if ((result is NetworkState.Success)) {
            // On success the locally stored user gets the new subscription state
            preferences.updateUserSubscription(pause)
                ?.let { NetworkState.Success(it) } ?: NetworkState.Error(null)
        } else {
            // Only non-success states reach this branch, so there is no response data to map.
            safeDataMapper(result) { null }
        }
    }

    override suspend fun getPlans(): NetworkState<List<CreditPlan>> =
        safeDataMapper(
            result = plansDataSource.getCreditPlans(),
        ) {
            // A null data list stays null rather than becoming an empty list.
            it.data?.map { it.toCreditPlan() }
        }

    override suspend fun toggleUserPlanAutoRenew(
        isAutoRenew: Boolean,
        planId: Int,
    ): NetworkState<User> =
        safeDataMapper(
            result = plansDataSource.toggleUserPlanAutoRenew(isAutoRenew, planId),
        ) {
            return@safeDataMapper it.data?.toUser()
        }

    override suspend fun getCreditSummaryData(planId: Int): NetworkState<CreditSummary> =
        safeDataMapper(
            result = plansDataSource.creditsSummaryData(planId),
        ) {
            return@safeDataMapper it.data?.toCreditsSummary()
        }
}
