package com.brilatro.planSwithing.domain.entity

import com.brilatro.plans.domain.entity.CreditPlan

/**
 * Summary data for switching to credit-based billing.
 */
data class SwitchToCreditsSummary(
    val remainingDays: Int,
    val convertedCredits: String,
    val bonusCredits: String,
    val bonusCreditsPercentage: Int,
    val totalCreditsAfterSwitch: String,
    val validUntilInDays: Int,
    val validUntilDate: String,
    val plan: CreditPlan?
)
