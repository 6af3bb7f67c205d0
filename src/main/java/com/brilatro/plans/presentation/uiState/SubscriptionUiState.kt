/*
 * Describes the current subscription as none, expired credits, a credit plan, or an older package,
 * exposing title, activity, auto-renewal and end date through shared base properties.
 */
package com.brilatro.plans.presentation.uiState

import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.account.domain.entity.SubscriptionOldPackage

sealed class SubscriptionUiState(
    open val title: String,
    open val isActive: Boolean = true,
    open val isAutoRenewal: Boolean = true,
    open val activationEndDate: String? = null
) {

    /**
     * Uses a fixed title string and the base defaults: active, auto-renewing, no end date.
     */
    data object NoSubscriptionState : SubscriptionUiState(
        title = "NoSubscriptionState"
    )

    /**
     * The credits of the plan have expired; like NoSubscriptionState it uses a fixed title string
     * and the base defaults.
     */
    data object CreditsExpiredState : SubscriptionUiState(
        title = "CreditsExpiredState"
    )

    data class CreditSubscriptionState(
        val plan: SubscriptionCreditPlan
    ) : SubscriptionUiState(
        title = plan.name,
        isActive = plan.isActive,
        isAutoRenewal = plan.isAutoRenewal,
        activationEndDate = plan.validUntilDate
    )

    /**
     * isActive is not passed here, so this state always reports true.
     */
    data class PackageSubscriptionState(
        val plan: SubscriptionOldPackage
    ) : SubscriptionUiState(
        title = plan.name,
        isAutoRenewal = plan.isAutoRenewal,
        activationEndDate = plan.validUntilDate
    )
}
