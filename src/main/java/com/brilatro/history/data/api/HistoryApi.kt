/*
 * Declares the Retrofit endpoints for a user's plan history and credit transactions. Each endpoint
 * sends a page number as the "page" query parameter and returns the raw Response around a
 * PagingResponse, so callers must read the body themselves.
 */
package com.brilatro.history.data.api

import com.brilatro.history.data.model.CreditTransactionModel
import com.brilatro.history.data.model.PlanHistoryModel
import com.brilatro.otherFeatures.api.PagingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HistoryApi {
    @GET("v2/user/plans-history")
    suspend fun getUserPlansHistory(
        @Query("page") pageNo: Int
    ): Response<PagingResponse<PlanHistoryModel>>

    @GET("v2/user/credit-transactions")
    suspend fun getUseCreditsTransactions(
        @Query("page") pageNo: Int
    ): Response<PagingResponse<CreditTransactionModel>>
}
