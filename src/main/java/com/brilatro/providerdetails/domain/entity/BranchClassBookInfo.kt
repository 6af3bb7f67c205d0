/*
 * Pairs a can-book flag with a nullable credit summary and a nullable booking error.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchClassBookInfo(
    val canBook: Boolean,
    val creditsSummary: BookingCreditsSummary?,
    val bookingError: BookingError?
)
