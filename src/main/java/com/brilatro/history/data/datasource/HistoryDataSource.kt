/*
 * Gives the history feature paged streams of the user's plan history and credit transactions.
 */
package com.brilatro.history.data.datasource

import androidx.paging.PagingData
import com.brilatro.history.data.model.CreditTransactionModel
import com.brilatro.history.data.model.PlanHistoryModel
import kotlinx.coroutines.flow.Flow

interface HistoryDataSource {
    suspend fun getUserPlansHistory(): Flow<PagingData<PlanHistoryModel>>
    suspend fun getUserCreditsTransactions(): Flow<PagingData<CreditTransactionModel>>
}
