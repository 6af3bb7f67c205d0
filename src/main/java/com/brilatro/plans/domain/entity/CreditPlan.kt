/*
 * Holds one credit plan's data: price with an optional old price, credits plus bonus credits,
 * duration, monthly visits, colors, and optional payment methods and top providers.
 */
package com.brilatro.plans.domain.entity

import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.planSwithing.domain.entity.ProviderData

/**
 * Unless set, a plan has zero bonus credits, is neither suggested nor current, and has no
 * subscription info or payment methods. The nullable oldPrice and rolloverPercentage have no
 * default and must be passed.
 */
data class CreditPlan(
    val id: Int,
    val title: String,
    val credits: Double,
    val bonusCredits: Double = 0.0,
    val durationInDays: Int,
    val price: Double,
    val oldPrice: Double?,
    val rolloverPercentage: Double?,
    val isSuggested: Boolean = false,
    val availablePaymentMethods: List<PaymentMethod>? = null,
    val isCurrentSubscribedPlan: Boolean = false,
    val currentSubscribedPlanInfo: SubscriptionCreditPlan? = null,
    val visitsNumPerMonth: Int,
    val colors: PlanColors,
    val topProviders: List<ProviderData>?,
)
