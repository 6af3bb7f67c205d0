/*
 * User actions sent into check-in handling: asking for a credit summary or confirming with a
 * scanned code.
 */
package com.brilatro.checkin.presentation.uiState

import com.brilatro.checkin.domain.entity.CheckInOptionInfo
import com.brilatro.providerdetails.data.model.PendingBookingModel

sealed class CheckInIntentEvent {
    data class CheckInSummary(val info: CheckInOptionInfo) : CheckInIntentEvent()
    /**
     * Callers may omit bookingModel, leaving it null.
     */
    data class ConfirmCheckIn(
        val qrCode: String, val bookingModel: PendingBookingModel? = null
    ) : CheckInIntentEvent()
}
