/*
 * Logs out through the account repository on the IO dispatcher, suspending the caller until the
 * repository call finishes.
 */
package com.brilatro.account.domain.usecases

import com.brilatro.account.domain.repository.AccountRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUseCase @Inject constructor(
    private val repo: AccountRepo
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {

        repo.logout()
    }
}
