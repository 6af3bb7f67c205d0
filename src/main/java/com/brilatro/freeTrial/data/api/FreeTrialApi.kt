/*
 * Retrofit endpoint that asks the server to activate a free trial; the POST sends no request body.
 */
package com.brilatro.freeTrial.data.api

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.freeTrial.data.models.MessageResponse
import retrofit2.Response
import retrofit2.http.POST

interface FreeTrialApi {

    @POST("v2/user/subscriptions/free-trial")
    suspend fun activateFreeTrial(): Response<ApiResponse<MessageResponse>>
}
