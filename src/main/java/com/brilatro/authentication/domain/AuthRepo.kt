/*
 * Declares the authentication operations the domain layer depends on. Every call suspends and
 * wraps its outcome in NetworkState: registration yields an OldUserProfile, OTP verification a
 * User, and email validation a Boolean.
 */
package com.brilatro.authentication.domain

import com.brilatro.account.domain.entity.User
import com.brilatro.authentication.data.model.RegistrationModel
import com.brilatro.authentication.data.model.SendOtpRequestBody
import com.brilatro.authentication.data.model.SendOtpResponse
import com.brilatro.authentication.data.model.VerifyOtpRequestBody
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.model.OldUserProfile

interface AuthRepo {
    suspend fun registerUser(registrationModel: RegistrationModel): NetworkState<OldUserProfile>
    suspend fun sendOtp(requestBody: SendOtpRequestBody): NetworkState<ApiResponse<SendOtpResponse>>
    suspend fun verifyOtp(requestBody: VerifyOtpRequestBody): NetworkState<User>
    suspend fun validateEmail(email: String): NetworkState<Boolean>
}
