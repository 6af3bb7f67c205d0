/*
 * Closed set of dialogs a check-in flow can show, each carrying the data it renders. An exhaustive
 * when over it must handle every subtype, so adding one breaks those sites until they cover it.
 */
package com.brilatro.checkin.presentation.uiState

import com.brilatro.checkin.domain.entity.CheckInBookingInfo
import com.brilatro.checkin.domain.entity.CheckInError
import com.brilatro.checkin.domain.entity.CheckInOptionInfo
import com.brilatro.providerdetails.data.model.PendingBookingModel

sealed class CheckInDialogType {
    data class CheckInOptions(val info: CheckInOptionInfo) : CheckInDialogType()
    data class CreditsSummary(val info: CheckInOptionInfo) : CheckInDialogType()
    data class SuccessCheckIn(val info: CheckInBookingInfo) : CheckInDialogType()
    data class FailureCheckIn(val info: CheckInError) : CheckInDialogType()
    /**
     * Holds the whole list at once, which may be empty since the type allows it.
     */
    data class PendingBookings(val pendingBookingModel: List<PendingBookingModel>) :
        CheckInDialogType()
}
