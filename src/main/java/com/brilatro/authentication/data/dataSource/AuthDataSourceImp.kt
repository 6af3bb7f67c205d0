/*
 * Implements AuthDataSource by passing each AuthApi call as a lambda to safeApiCall from
 * BaseApiResponse, which turns the Response into a NetworkState. No state is kept beyond the
 * injected AuthApi, so the calls can run in any order.
 */
package com.brilatro.authentication.data.dataSource

import com.brilatro.account.data.model.UserProfile
import com.brilatro.authentication.data.api.AuthApi
import com.brilatro.authentication.data.model.RegistrationModel
import com.brilatro.authentication.data.model.SendOtpRequestBody
import com.brilatro.authentication.data.model.SendOtpResponse
import com.brilatro.authentication.data.model.ValidateEmailResponse
import com.brilatro.authentication.data.model.VerifyOtpRequestBody
import com.brilatro.core.data.Utils
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.model.OldUserProfile

class AuthDataSourceImp(
    private val authApi: AuthApi
) : BaseApiResponse(),AuthDataSource{

    override suspend fun sendOtp(
        requestBody: SendOtpRequestBody
    ): NetworkState<ApiResponse<SendOtpResponse>> {
        return safeApiCall { authApi.sendOtp(requestBody) }
    }

    override suspend fun verifyOtp(
        requestBody: VerifyOtpRequestBody
    ): NetworkState<ApiResponse<UserProfile>> {
        // A 400 refuses the sign-in past the one-device switch limit; its body (OneDeviceResponse)
        // goes on as text, as a 449's does, for the view model to read.
        var body = ""
        val state = safeApiCall({ body = it; Utils.convertJsonToApiResponseObject<UserProfile>(it) }) {
            authApi.verifyOtp(requestBody)
        }
        return if (state is NetworkState.ErrorWithBody) NetworkState.HttpErrors.BadRequest(body) else state
    }

    override suspend fun validateEmail(email: String): NetworkState<ValidateEmailResponse> {
        return safeApiCall {
            // The map is built inside the lambda, so it runs within safeApiCall; its single
            // "email" key becomes the request body.
            val body = hashMapOf("email" to email)
            authApi.validateEmail(body)
        }
    }

    override suspend fun registerUser(registrationModel: RegistrationModel): NetworkState<OldUserProfile> {
        // The PUT result passes through as OldUserProfile, not the ApiResponse wrapper that the
        // code calls use.
        return safeApiCall {
            authApi.registerUser(registrationModel)
        }
    }
}
