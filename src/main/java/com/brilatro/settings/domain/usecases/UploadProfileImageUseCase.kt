/*
 * Sends a prepared multipart image part to the repository for upload, switching to the IO
 * dispatcher for the call.
 */
package com.brilatro.settings.domain.usecases

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.settings.domain.repository.EditProfileRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class UploadProfileImageUseCase @Inject constructor(private val repo: EditProfileRepo) {
    /**
     * Returns whatever NetworkState the repository yields, without inspecting it.
     */
    suspend operator fun invoke(image: MultipartBody.Part): NetworkState<User> {
        return withContext(Dispatchers.IO) { repo.uploadProfileImage(image) }
    }
}
