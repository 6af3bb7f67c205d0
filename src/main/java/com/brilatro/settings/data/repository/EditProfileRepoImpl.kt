/*
 * Applies profile changes on the server and keeps the locally saved logged-in user in step with
 * the result. Both operations end by mapping the returned profile to a domain User. An image
 * upload is followed by a fresh profile fetch, because the upload reply carries only image info.
 */
package com.brilatro.settings.data.repository

import com.brilatro.account.data.datasource.AccountDataSource
import com.brilatro.account.data.mappers.toUser
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.settings.data.datasources.EditProfileDataSource
import com.brilatro.settings.data.mapper.toUserPreferencesModel
import com.brilatro.settings.domain.entity.EditProfileEntity
import com.brilatro.settings.domain.repository.EditProfileRepo
import okhttp3.MultipartBody

class EditProfileRepoImpl(
    private val dataSource: EditProfileDataSource,
    private val accountDataSource: AccountDataSource,
    internal val preferences: SavedPreferencesRepo
) : EditProfileRepo, BaseDataMapper() {
    override suspend fun uploadProfileImage(image: MultipartBody.Part): NetworkState<User> {
        val resUploadImage = dataSource.uploadProfileImage(image)
        return when (resUploadImage) {
            is NetworkState.Error -> NetworkState.Error(resUploadImage.error)
            is NetworkState.Success -> {
                // Reached only after a successful upload, and reads the updated profile back from
                // the account source.
                val fetchResponse = accountDataSource.getUserProfile()
                return safeDataMapper(fetchResponse) {
                    val userProfile = it.data

                    // A null profile skips the preferences write, and the lambda returns null.
                    if (userProfile != null) {
                        preferences.updateLoggedInUser(userProfile)
                        userProfile.toUser()
                    } else null
                }
            }
            else -> NetworkState.Error(null)
        }
    }

    override suspend fun updateProfile(entity: EditProfileEntity): NetworkState<User> {
        val request = entity.toUserPreferencesModel()
        val response = dataSource.updateProfile(request)
        return safeDataMapper(response) {
            // Saves the returned profile as the logged-in user before mapping it, so local state
            // matches the server reply. Nothing is saved when data is null.
            it.data?.let(preferences::updateLoggedInUser)
            it.data?.toUser()
        }
    }
}
