/*
 * Immutable value pairing a credit amount with a new credit balance; notes may be null.
 */
package com.brilatro.providerdetails.domain.entity

data class BookingCreditsSummary(
    val credits: Double,
    val newBalanceCredits: Double,
    val notes: String? = null
)
