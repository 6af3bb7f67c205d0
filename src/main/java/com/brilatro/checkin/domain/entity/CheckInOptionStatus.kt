/*
 * Pairs option info with whether check-in is allowed and an optional error.
 */
package com.brilatro.checkin.domain.entity

data class CheckInOptionStatus(
    val canCheckIn: Boolean,
    val info: CheckInOptionInfo,
    val checkInBookError: CheckInError?,
)
