/*
 * Data source for the history use cases: each call returns a Flow that emits paged credit
 * statements or paged plan-history entries.
 */
package com.brilatro.history.domain.repository

import androidx.paging.PagingData
import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.history.domain.entity.PlanHistory
import kotlinx.coroutines.flow.Flow

interface HistoryRepository {
    suspend fun getUserCreditsTransactions(): Flow<PagingData<CreditStatementEntity>>
    suspend fun getUserPlansHistory(): Flow<PagingData<PlanHistory>>
}
