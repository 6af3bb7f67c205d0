/*
 * Runs a profile field update through the repository on the IO dispatcher, so callers can invoke
 * it from the main thread.
 */
package com.brilatro.settings.domain.usecases

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.settings.domain.entity.EditProfileEntity
import com.brilatro.settings.domain.repository.EditProfileRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditProfileUseCase @Inject constructor(private val repo: EditProfileRepo) {
    /**
     * Called as a function through the operator; returns the repository's result unchanged.
     */
    suspend operator fun invoke(entity: EditProfileEntity): NetworkState<User> {
        return withContext(Dispatchers.IO) { repo.updateProfile(entity) }
    }
}
