/*
 * Checks an email through the injected repository on the IO dispatcher and returns the
 * repository's Boolean answer, wrapped in a network state, unchanged.
 */
package com.brilatro.authentication.domain.usecases

import com.brilatro.authentication.domain.AuthRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateEmailUseCase @Inject constructor(private val authRepo: AuthRepo) {
    suspend operator fun invoke(email: String): NetworkState<Boolean> = withContext(Dispatchers.IO) {
        return@withContext authRepo.validateEmail(email)
    }
}
