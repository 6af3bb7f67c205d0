/*
 * Loads the user profile from the account repository on the IO dispatcher and returns the
 * repository's result unchanged.
 */
package com.brilatro.account.domain.usecases

import com.brilatro.account.domain.repository.AccountRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProfileUseCase @Inject constructor(
    private val repo: AccountRepo
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {

        repo.getUserProfile()
    }
}
