/*
 * JvmName fixes the Java-facing class name that holds this top-level constant.
 */
@file:JvmName("SubscriptionCreditPlanKt")

package com.brilatro.account.domain.entity

/**
 * Compile-time constant, inlined at each Kotlin use site.
 */
const val planCancellationGracePeriod = 3
