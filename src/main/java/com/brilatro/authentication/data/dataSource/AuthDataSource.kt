/*
 * Declares the contract between the auth network layer and its callers. It offers the same four
 * operations as AuthApi, but each result is wrapped in NetworkState instead of a Retrofit
 * Response.
 */
package com.brilatro.authentication.data.dataSource

import com.brilatro.account.data.model.UserProfile
import com.brilatro.authentication.data.model.RegistrationModel
import com.brilatro.authentication.data.model.SendOtpRequestBody
import com.brilatro.authentication.data.model.SendOtpResponse
import com.brilatro.authentication.data.model.ValidateEmailResponse
import com.brilatro.authentication.data.model.VerifyOtpRequestBody
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.model.OldUserProfile

interface AuthDataSource {
    suspend fun sendOtp(requestBody: SendOtpRequestBody): NetworkState<ApiResponse<SendOtpResponse>>


    suspend fun verifyOtp(requestBody: VerifyOtpRequestBody): NetworkState<ApiResponse<UserProfile>>
    /**
     * Takes the bare address; the implementation builds the request body from it.
     */
    suspend fun validateEmail(email: String): NetworkState<ValidateEmailResponse>
    suspend fun registerUser(registrationModel: RegistrationModel): NetworkState<OldUserProfile>
}
