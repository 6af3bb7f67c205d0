/*
 * Declares the Retrofit endpoints for one-time-code sign-in, email checking and profile
 * registration. Each suspend call returns the raw Response, so HTTP error statuses reach the
 * caller instead of being thrown.
 */
package com.brilatro.authentication.data.api

import com.brilatro.account.data.model.UserProfile
import com.brilatro.authentication.data.model.RegistrationModel
import com.brilatro.authentication.data.model.SendOtpRequestBody
import com.brilatro.authentication.data.model.SendOtpResponse
import com.brilatro.authentication.data.model.ValidateEmailResponse
import com.brilatro.authentication.data.model.VerifyOtpRequestBody
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.model.OldUserProfile

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {
    @POST("v2/user/auth/otp/send")
    suspend fun sendOtp(
        @Body requestBody: SendOtpRequestBody
    ): Response<ApiResponse<SendOtpResponse>>


    /**
     * A successful body carries a UserProfile inside ApiResponse.
     */
    @POST("v2/user/auth/otp/verify")
    suspend fun verifyOtp(
        @Body requestBody: VerifyOtpRequestBody
    ): Response<ApiResponse<UserProfile>>

    /**
     * Unlike the code calls, this call and registerUser return their body type without the
     * ApiResponse wrapper.
     */
    @POST("validate-email")
    suspend fun validateEmail(
        @Body body: HashMap<String, String>
    ): Response<ValidateEmailResponse>


    @PUT("user-profile/preferences")
    suspend fun registerUser(
        @Body registrationModel: RegistrationModel
    ): Response<OldUserProfile>

}
