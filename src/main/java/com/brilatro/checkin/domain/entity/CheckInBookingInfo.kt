/*
 * Immutable check-in record tied to a booking and its branch details, where isSoftCheckIn defaults
 * to true when omitted.
 */
package com.brilatro.checkin.domain.entity

import com.brilatro.checkin.data.model.BranchInfo

data class CheckInBookingInfo(
    val id: Int,
    val bookingItemId: Int,
    val checkedInAt: String,
    val providerBranchId: Int,
    val name: String,
    val branchInfo: BranchInfo,
    val isSoftCheckIn: Boolean = true
)
