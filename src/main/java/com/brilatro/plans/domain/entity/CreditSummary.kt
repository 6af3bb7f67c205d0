/*
 * Breaks a new credit balance into its plan, rollover, switched and bonus parts, together with the
 * renewal date.
 */
package com.brilatro.plans.domain.entity

data class CreditSummary(
    val planCredits: Int,
    val planRollOverCredits: Double,
    val topUpRollOverCredits: Double,
    val switchedCredits: Double,
    val bonusCredits: Double,
    val newBalanceCredits: Double,
    val nextRenewalDate: String,
)
