/*
 * Credit-plan state with remaining credits, activity and renewal flags, optional dates, payment
 * info and rollover values.
 */
package com.brilatro.account.domain.entity

import com.brilatro.plans.domain.entity.NextPaymentInfo

/**
 * Plan fields are vars, so an instance can change in place. isActive, isAutoRenewal and
 * gracePeriodEndDate have no defaults and must always be passed.
 */
data class SubscriptionCreditPlan(
    val id: Int,
    val name: String,
    val remainCredits: Double,
    var planId: Int? = null,
    var planType: PlanType = PlanType.SubscribedPlan,
    var isActive: Boolean,
    var isAutoRenewal: Boolean,
    var validUntilDate: String? = null,
    var nextPaymentInfo: NextPaymentInfo? = null,
    val gracePeriodEndDate: String?,
    val rolloverAmount: Double? = null,
    val rolloverPercentage: Double? = null
)
