/*
 * Implements TopUpsDataSource by running each TopUpsApi call inside the inherited safeApiCall,
 * which yields the NetworkState result from the Response.
 */
package com.brilatro.planTopUps.data.datasources

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.planTopUps.data.api.TopUpsApi
import com.brilatro.planTopUps.data.models.TopUpResponse
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel

class TopUpsDataSourceImpl(private val api: TopUpsApi) : TopUpsDataSource, BaseApiResponse() {

    override suspend fun getTopUpList(): NetworkState<ApiResponse<TopUpResponse>> {
        return safeApiCall {
            api.getTopUpList()
        }
    }

    override suspend fun getTopUpsCreditsSummaryData(credits: Int): NetworkState<ApiResponse<TopUpsCreditSummaryModel>> {
        return safeApiCall {
            // The server reads the amount under the credits key, so 500 is sent as a body of
            // credits mapped to 500.
            val map = HashMap<String, Int>()
            map["credits"] = credits
            api.getTopUpsCreditsSummaryData(map)
        }
    }
}
