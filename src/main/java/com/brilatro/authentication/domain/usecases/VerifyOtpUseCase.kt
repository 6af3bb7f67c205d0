/*
 * Verifies the OTP request body via the injected repository on the IO dispatcher and returns its
 * network state of a user.
 */
package com.brilatro.authentication.domain.usecases

import com.brilatro.account.domain.entity.User
import com.brilatro.authentication.data.model.VerifyOtpRequestBody
import com.brilatro.authentication.domain.AuthRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyOtpUseCase @Inject constructor(private val authRepo: AuthRepo) {
    /**
     * Switching to IO here lets callers invoke it from any coroutine context.
     */
    suspend operator fun invoke(verifyOtpRequestBody: VerifyOtpRequestBody): NetworkState<User> = withContext(Dispatchers.IO) {
        return@withContext authRepo.verifyOtp(verifyOtpRequestBody)
    }
}
