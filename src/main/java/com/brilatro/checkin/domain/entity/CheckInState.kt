/*
 * Result of a booking attempt: success flag, optional booking info and optional error.
 */
package com.brilatro.checkin.domain.entity

data class CheckInState(
    val successBooked: Boolean,
    val checkInBookInfo: CheckInBookingInfo?,
    val checkInBookError: CheckInError?,
)
