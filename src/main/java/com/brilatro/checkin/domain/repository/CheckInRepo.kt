/*
 * Declares the check-in data operations the use cases call. Each one suspends and wraps its domain
 * result in NetworkState.
 */
package com.brilatro.checkin.domain.repository

import com.brilatro.checkin.domain.entity.CheckInOptionStatus
import com.brilatro.checkin.domain.entity.CheckInState
import com.brilatro.checkin.domain.entity.PendingCheckInsState
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode

interface CheckInRepo {
    suspend fun confirmCheckIn(qrCode: String, bookingItem: PendingBookingModel?): NetworkState<CheckInState>
    /**
     * The branch id and the scanned text are both optional here, as in getCheckInOptionInfo.
     */
    suspend fun fetchPendingCheckIns(branchId: Int?, scannedText: String?): NetworkState<PendingCheckInsState>
    suspend fun getCheckInOptionInfo(branchId: Int?, scannedText: String?): NetworkState<CheckInOptionStatus>
    suspend fun generateCheckInCode(branchId: Int, bookingItem: PendingBookingModel?): NetworkState<CheckInGeneratedCode>
}
