/*
 * Result for pending check-ins: a success flag, the pending bookings list (which may be empty) and
 * an optional error.
 */
package com.brilatro.checkin.domain.entity

import com.brilatro.providerdetails.data.model.PendingBookingModel

data class PendingCheckInsState(
    val isSuccess: Boolean,
    val pendingBookingModel: List<PendingBookingModel>,
    val checkInBookError: CheckInError?,
)
