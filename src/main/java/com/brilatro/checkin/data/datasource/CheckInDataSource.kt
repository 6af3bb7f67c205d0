/*
 * Data-layer contract for check-in calls, paralleling CheckInApi but returning NetworkState
 * results rather than raw Retrofit responses.
 */
package com.brilatro.checkin.data.datasource

import com.brilatro.checkin.data.model.CheckInApiResponse
import com.brilatro.checkin.data.model.CheckInOptionsResponse
import com.brilatro.checkin.data.model.CheckInRequestBody
import com.brilatro.checkin.data.model.PendingCheckInsApiResponse
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.data.booking.models.GenerateCheckInCodeModel

interface CheckInDataSource {

    /**
     * Takes itemId and classId as separate nullable values, whereas the API call takes a single
     * GenerateCodeRequestBody.
     */
    suspend fun generateCheckInCode(
        branchId: Int,
        itemId: Int?,
        classId: Int?
    ): NetworkState<ApiResponse<GenerateCheckInCodeModel>>

    suspend fun fetchCheckInOptions(
        branchId: Int?,
        scannedText: String?
    ): NetworkState<ApiResponse<CheckInOptionsResponse>>
    
    /**
     * Unlike the two calls above, the result is not wrapped in ApiResponse.
     */
    suspend fun fetchPendingCheckIns(
        branchId: Int?,
        scannedText: String?
    ): NetworkState<PendingCheckInsApiResponse>

    suspend fun confirmCheckIn(
        body: CheckInRequestBody
    ): NetworkState<CheckInApiResponse>
}
