/*
 * Forwards an account-deletion request to the account repository, running the call on the IO
 * dispatcher.
 */
package com.brilatro.account.domain.usecases

import com.brilatro.account.domain.repository.AccountRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteUseCase @Inject constructor(
    private val repo: AccountRepo
) {


    suspend operator fun invoke(reasonId: Int?, otherReasonMsg: String? = null) = withContext(
        Dispatchers.IO
    ) {

        repo.deleteAccount(
            reasonId = reasonId,
            otherReasonMsg = if( otherReasonMsg.isNullOrEmpty().not() ) otherReasonMsg else null
        )
    }
}
