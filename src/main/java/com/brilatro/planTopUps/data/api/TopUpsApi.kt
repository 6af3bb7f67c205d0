/*
 * Declares the Retrofit endpoints that fetch top-up pricing and price a chosen credit amount,
 * returning raw HTTP responses.
 */
package com.brilatro.planTopUps.data.api

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.planTopUps.data.models.TopUpResponse
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TopUpsApi {

    @GET("v2/credit/top-up")
    suspend fun getTopUpList(): Response<ApiResponse<TopUpResponse>>

    /**
     * The body map is serialized as a JSON object, and TopUpsDataSourceImpl sends a single credits
     * key.
     */
    @POST("v2/credit/top-up/calculte-credits")
    suspend fun getTopUpsCreditsSummaryData(@Body body: HashMap<String, Int>): Response<ApiResponse<TopUpsCreditSummaryModel>>

}
