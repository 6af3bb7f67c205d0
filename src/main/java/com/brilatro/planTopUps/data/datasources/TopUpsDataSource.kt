/*
 * The top-up feature's two server calls, each returning a NetworkState rather than the raw HTTP
 * Response that TopUpsApi gives.
 */
package com.brilatro.planTopUps.data.datasources

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.planTopUps.data.models.TopUpResponse
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel

interface TopUpsDataSource {

    suspend fun getTopUpList(): NetworkState<ApiResponse<TopUpResponse>>

    suspend fun getTopUpsCreditsSummaryData(credits: Int): NetworkState<ApiResponse<TopUpsCreditSummaryModel>>

}
