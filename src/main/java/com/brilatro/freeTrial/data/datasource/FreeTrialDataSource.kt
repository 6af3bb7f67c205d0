/*
 * Data-layer contract that activates a free trial and returns the server reply wrapped in a
 * NetworkState.
 */
package com.brilatro.freeTrial.data.datasource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.freeTrial.data.models.MessageResponse

interface FreeTrialDataSource {
    suspend fun activateFreeTrial(): NetworkState<ApiResponse<MessageResponse>>
}
