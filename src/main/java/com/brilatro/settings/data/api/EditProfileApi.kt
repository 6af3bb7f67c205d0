/*
 * Declares the Retrofit endpoints for editing the signed-in user's profile: a JSON preferences
 * update and a multipart profile image upload.
 */
package com.brilatro.settings.data.api

import com.brilatro.account.data.model.UserImageInfo
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.preferences.data.model.UserPreferencesModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface EditProfileApi {
    /**
     * Sends the whole preferences model as the JSON body, and the reply wraps the updated profile.
     */
    @POST("v2/user/profile/preferences")
    suspend fun updateUserPreferences(
        @Body body: UserPreferencesModel,
    ): Response<ApiResponse<UserProfile>>

    /**
     * Sent as POST with a _method query that defaults to put, so callers pass only the image part.
     */
    @Multipart
    @POST("user-profile/update-icon")
    suspend fun profileImage(
        @Query("_method") method: String = "put",
        @Part profilePicture: MultipartBody.Part
    ): Response<UserImageInfo>
}
