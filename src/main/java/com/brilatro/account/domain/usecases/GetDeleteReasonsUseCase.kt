/*
 * Reads the selectable account-deletion reasons from the account repository, switching to the IO
 * dispatcher so callers on the main thread can invoke it.
 */
package com.brilatro.account.domain.usecases

import com.brilatro.account.domain.repository.AccountRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * GetDeleteReasonsUseCase - Fetches available deletion reason options
 *
 * This use case retrieves the list of reasons users can select when
 * requesting account deletion.
 */
class GetDeleteReasonsUseCase @Inject constructor(
    private val repo: AccountRepo
) {

    /**
     * Fetches deletion reason options from the repository on the IO dispatcher.
     *
     * @return NetworkState containing list of DeleteReason objects
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // The repository's result is returned as is, with no mapping or filtering here.
        repo.getDeleteReasonOptions()
    }
}
