/*
 * Sends the OTP request body through the injected repository on the IO dispatcher and returns its
 * reply, an API response nested inside a network state.
 */
package com.brilatro.authentication.domain.usecases

import com.brilatro.authentication.data.model.SendOtpRequestBody
import com.brilatro.authentication.data.model.SendOtpResponse
import com.brilatro.authentication.domain.AuthRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendOtpUseCase @Inject constructor(private val authRepo: AuthRepo) {

    suspend operator fun invoke(sendOtpRequestBody: SendOtpRequestBody): NetworkState<ApiResponse<SendOtpResponse>> = withContext(Dispatchers.IO) {
        // Returned unchanged, with neither wrapper unwrapped here.
        return@withContext authRepo.sendOtp(sendOtpRequestBody)
    }
}
