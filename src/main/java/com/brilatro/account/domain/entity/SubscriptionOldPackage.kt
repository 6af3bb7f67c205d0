/*
 * Holds one subscription package's fixed details plus its pause, auto-renewal and next-payment
 * state, which can change after creation.
 */
package com.brilatro.account.domain.entity

import com.brilatro.plans.domain.entity.NextPaymentInfo

/**
 * Generated equals and hashCode include the mutable fields, so changing them changes equality.
 */
data class SubscriptionOldPackage(
    val id: Int,
    val subscriptionId: Int,
    val name: String,
    val imageUrl: String,
    val validUntilDate: String,
    val switchingBonusPercentage: Int,
    var isPaused: Boolean,
    var isAutoRenewal: Boolean = false,
    var autoRenewalPackageId: Int? = null,
    var nextPaymentInfo: NextPaymentInfo? = null
)
