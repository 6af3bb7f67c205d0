/*
 * Runs registration through the injected repository on the IO dispatcher, returning its network
 * state of a user profile.
 */
package com.brilatro.authentication.domain.usecases

import com.brilatro.authentication.data.model.RegistrationModel
import com.brilatro.authentication.domain.AuthRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.otherFeatures.model.OldUserProfile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterUserUseCase @Inject constructor(private val authRepo: AuthRepo) {

    /**
     * Operator invoke lets callers use the instance like a function; they suspend until the
     * repository returns.
     */
    suspend operator fun invoke(registrationModel: RegistrationModel): NetworkState<OldUserProfile> = withContext(Dispatchers.IO) {
        return@withContext authRepo.registerUser(registrationModel)
    }
}
