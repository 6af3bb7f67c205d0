/*
 * Retrofit interface for check-in endpoints; each suspend call returns a raw Response, so callers
 * read status and body themselves rather than getting exceptions on HTTP errors.
 */
package com.brilatro.checkin.data.api

import com.brilatro.checkin.data.model.CheckInApiResponse
import com.brilatro.checkin.data.model.CheckInOptionsResponse
import com.brilatro.checkin.data.model.CheckInRequestBody
import com.brilatro.checkin.data.model.PendingCheckInsApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.data.booking.models.GenerateCheckInCodeModel
import com.brilatro.otherFeatures.data.booking.models.GenerateCodeRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckInApi {

    
    /**
     * branchId fills the {id} path segment of the URL.
     */
    @POST("v2/branches/{id}/generate-code")
    suspend fun generateCheckInCode(
        @Path("id") branchId: Int,
        @Body body: GenerateCodeRequestBody
    ): Response<ApiResponse<GenerateCheckInCodeModel>>


    @GET("v2/check-ins/calculate")
    suspend fun getCheckInOptions(
        @Query("branch_id") branchId: Int?,
        @Query("qr_text") scannedText: String?
    ): Response<ApiResponse<CheckInOptionsResponse>>


    /**
     * Same query pair as getCheckInOptions, but the response is not wrapped in ApiResponse.
     */
    @GET("v2/check-ins/pending")
    suspend fun getPendingCheckIns(
        @Query("branch_id") branchId: Int?,
        @Query("qr_text") scannedText: String?
    ): Response<PendingCheckInsApiResponse>

    @POST("v2/check-ins")
    suspend fun confirmCheckIn(
        @Body body: CheckInRequestBody
    ): Response<CheckInApiResponse>


}
