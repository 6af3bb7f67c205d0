/*
 * Declares suspending calls for switching to credits, fetching a switch summary and listing top
 * providers, each wrapped in NetworkState.
 */
package com.brilatro.planSwithing.domain.repository

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.planSwithing.domain.entity.TopProviderData

interface SwitchRepo {

    /**
     * Switches the user account to credit-based billing.
     */
    suspend fun switchNowToCredits(): NetworkState<User>

    /**
     * planId is nullable, so callers may pass null.
     */
    suspend fun switchToCreditsSummaryData(
        planId:Int?
    ): NetworkState<SwitchToCreditsSummary>

    suspend fun topProviders(): NetworkState<TopProviderData>
}
