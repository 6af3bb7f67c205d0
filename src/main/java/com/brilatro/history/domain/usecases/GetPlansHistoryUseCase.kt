/*
 * Hands the repository's paged plan history to callers, making the repository call on
 * Dispatchers.IO.
 */
package com.brilatro.history.domain.usecases

import androidx.paging.PagingData
import com.brilatro.history.domain.entity.PlanHistory
import com.brilatro.history.domain.repository.HistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetPlansHistoryUseCase @Inject constructor(
    private val repository: HistoryRepository
) {
    /**
     * The returned Flow is passed through unchanged, so page loading happens when the caller
     * collects it.
     */
    suspend operator fun invoke(): Flow<PagingData<PlanHistory>> =
        withContext(Dispatchers.IO) { repository.getUserPlansHistory() }
}
