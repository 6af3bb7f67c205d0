/*
 * Implements the data source by passing each EditProfileApi call through the inherited
 * safeApiCall, which turns a Retrofit Response into a NetworkState.
 */
package com.brilatro.settings.data.datasources

import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.preferences.data.model.UserPreferencesModel
import com.brilatro.settings.data.api.EditProfileApi
import okhttp3.MultipartBody

class EditProfileDataSourceImpl(private val api: EditProfileApi) : EditProfileDataSource,
    BaseApiResponse() {
    /**
     * Uses the API's default _method value.
     */
    override suspend fun uploadProfileImage(image: MultipartBody.Part) =
        safeApiCall { api.profileImage(profilePicture = image) }

    override suspend fun updateProfile(userPreferences: UserPreferencesModel) =
        safeApiCall { api.updateUserPreferences(userPreferences) }
}
