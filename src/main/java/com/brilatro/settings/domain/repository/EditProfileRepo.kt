/*
 * Declares the suspending profile operations the use cases call, each reporting its outcome as a
 * NetworkState that holds a User.
 */
package com.brilatro.settings.domain.repository

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.settings.domain.entity.EditProfileEntity
import okhttp3.MultipartBody

interface EditProfileRepo {
    suspend fun updateProfile(entity: EditProfileEntity): NetworkState<User>
    suspend fun uploadProfileImage(image: MultipartBody.Part): NetworkState<User>
}
