/*
 * Puts the profile-edit network calls behind NetworkState results, so the repository sees success
 * or error instead of raw HTTP responses.
 */
package com.brilatro.settings.data.datasources

import com.brilatro.account.data.model.UserImageInfo
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.preferences.data.model.UserPreferencesModel
import okhttp3.MultipartBody

interface EditProfileDataSource {
    suspend fun uploadProfileImage(image: MultipartBody.Part): NetworkState<UserImageInfo>
    /**
     * Returns the server's ApiResponse envelope, and the caller reads its data field.
     */
    suspend fun updateProfile(userPreferences: UserPreferencesModel): NetworkState<ApiResponse<UserProfile>>
}
