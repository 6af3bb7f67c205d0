/*
 * Whether a booking can be cancelled, its penalty, credits paid and an optional message.
 */
package com.brilatro.mybooking.domain.entity

data class ClassCancellationInfo(
    val canCancel: Boolean,
    val penaltyPercentage: Double,
    val creditsAmountPaid: Double,
    val message: String?,
)
