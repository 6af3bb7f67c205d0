/*
 * Adapts the check-in data source to the CheckInRepo interface by passing each call's arguments
 * through and mapping the raw response to a domain entity. Every method hands the data source
 * result and a mapping lambda to safeDataMapper from BaseDataMapper, so the NetworkState wrapping
 * comes from there. A nullable booking decides the item and class ids: without a booking, both are
 * sent as null. The class keeps no state beyond the data source.
 */
package com.brilatro.checkin.data.repository

import com.brilatro.checkin.data.datasource.CheckInDataSource
import com.brilatro.checkin.data.model.CheckInRequestBody
import com.brilatro.checkin.domain.entity.CheckInOptionStatus
import com.brilatro.checkin.domain.entity.CheckInState
import com.brilatro.checkin.domain.entity.PendingCheckInsState
import com.brilatro.checkin.domain.mappers.toEntity
import com.brilatro.checkin.domain.repository.CheckInRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode

class CheckInRepoImpl(
    private val dataSource: CheckInDataSource
) : BaseDataMapper(), CheckInRepo {

    override suspend fun confirmCheckIn(
        qrCode: String,
        bookingItem: PendingBookingModel?
    ): NetworkState<CheckInState> {
        // A check-in without a booking is a soft check-in
        val isSoftCheckIn = bookingItem == null
        // The soft check-in flag goes into the request body and into the mapper, so the resulting
        // entity matches what was sent.
        return safeDataMapper(
            dataSource.confirmCheckIn(
                CheckInRequestBody(
                    qrText = qrCode,
                    isSoft = isSoftCheckIn,
                    bookingItemId = bookingItem?.itemId,
                    bookedClassId = bookingItem?.classId
                )
            )
        ) {
            it.toEntity(isSoftCheckIn)
        }
    }

    override suspend fun generateCheckInCode(
        branchId: Int,
        bookingItem: PendingBookingModel?
    ): NetworkState<CheckInGeneratedCode> {
        return safeDataMapper(
            dataSource.generateCheckInCode(
                branchId = branchId,
                itemId = bookingItem?.itemId,
                classId = bookingItem?.classId
            )
        ) {
            // A null data field makes the lambda yield null rather than an entity, which the
            // nullable return type allows.
            it.data?.toEntity()
        }
    }

    override suspend fun fetchPendingCheckIns(
        branchId: Int?,
        scannedText: String?
    ): NetworkState<PendingCheckInsState> {
        return safeDataMapper(
            dataSource.fetchPendingCheckIns(
                branchId = branchId,
                scannedText = scannedText
            )
        ) {
            it.toEntity()
        }
    }

    override suspend fun getCheckInOptionInfo(
        branchId: Int?,
        scannedText: String?
    ): NetworkState<CheckInOptionStatus> {
        return safeDataMapper(
            dataSource.fetchCheckInOptions(
                branchId = branchId,
                scannedText = scannedText
            )
        ) {
            // As with code generation, a missing data field maps to null.
            it.data?.toEntity()
        }
    }
}
