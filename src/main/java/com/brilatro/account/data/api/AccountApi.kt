/*
 * Declares the account endpoints for Retrofit, with paths relative to the configured base URL.
 * Each call returns a raw Response, so the caller can check the status before reading the body.
 */
package com.brilatro.account.data.api

import com.brilatro.account.data.model.DeleteReasonOptionModel
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.models.ApiResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountApi {

    @GET("v2/user/auth/me")
    suspend fun getProfile(): Response<ApiResponse<UserProfile>>

    @GET("v2/user/auth/logout")
    suspend fun logout(): Response<ResponseBody>

    @GET("delete-account-reasons")
    suspend fun deleteAccountReasons(): Response<List<DeleteReasonOptionModel>>


    /**
     * A key that is absent from the map is not sent.
     */
    @POST("remove-account")
    suspend fun deleteAccount(@Body body: HashMap<String, String>): Response<ResponseBody>

}
