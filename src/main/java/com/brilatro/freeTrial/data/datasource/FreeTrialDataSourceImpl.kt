/*
 * Implements the data source by passing the Retrofit call to the inherited safeApiCall, which
 * turns the raw Response into the NetworkState the repository consumes.
 */
package com.brilatro.freeTrial.data.datasource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.freeTrial.data.api.FreeTrialApi
import com.brilatro.freeTrial.data.models.MessageResponse

class FreeTrialDataSourceImpl(
    private val api: FreeTrialApi
) : BaseApiResponse(), FreeTrialDataSource {
    override suspend fun activateFreeTrial(): NetworkState<ApiResponse<MessageResponse>> {
        return safeApiCall { api.activateFreeTrial() }
    }
}
