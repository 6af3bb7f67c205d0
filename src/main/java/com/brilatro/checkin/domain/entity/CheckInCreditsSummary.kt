/*
 * Plain credit figures for a soft check-in, with balances held as Doubles and the duration in
 * whole minutes.
 */
package com.brilatro.checkin.domain.entity

data class CheckInCreditsSummary(
    val softCheckInCredits: Double,
    val durationInMinutes: Long,
    val userCreditsBalance: Double,
    val newCreditsBalance: Double
)
