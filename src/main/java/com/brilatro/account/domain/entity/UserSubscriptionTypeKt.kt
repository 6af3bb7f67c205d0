/*
 * Returns true only for CreditSubscription and SwitchToCreditSubscription, false otherwise.
 */
@file:JvmName("UserSubscriptionTypeKt")

package com.brilatro.account.domain.entity

fun UserSubscriptionType.showCredits() =
    this == UserSubscriptionType.CreditSubscription ||
            this == UserSubscriptionType.SwitchToCreditSubscription
