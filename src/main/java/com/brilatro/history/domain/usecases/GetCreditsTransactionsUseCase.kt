/*
 * Hands the repository's paged credit statements to callers, making the repository call on
 * Dispatchers.IO.
 */
package com.brilatro.history.domain.usecases

import androidx.paging.PagingData
import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.history.domain.repository.HistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetCreditsTransactionsUseCase @Inject constructor(
    private val repository: HistoryRepository
) {
    /**
     * withContext covers only building the Flow; collection runs in the collector's context unless
     * the Flow switches it.
     */
    suspend operator fun invoke(): Flow<PagingData<CreditStatementEntity>> =
        withContext(Dispatchers.IO) { repository.getUserCreditsTransactions() }
}
