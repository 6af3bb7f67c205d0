/*
 * Wraps each history endpoint in a Pager whose flow the UI collects. Each Pager gets its paging
 * source from a factory lambda.
 */
package com.brilatro.history.data.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.history.data.api.HistoryApi
import com.brilatro.history.data.model.CreditTransactionModel
import com.brilatro.history.data.model.PlanHistoryModel
import kotlinx.coroutines.flow.Flow

class HistoryDataSourceImpl(private val api: HistoryApi): BaseApiResponse(), HistoryDataSource{
    override suspend fun getUserPlansHistory(): Flow<PagingData<PlanHistoryModel>>{
        // The factory builds a new source each time the Pager needs one, because an invalidated
        // PagingSource cannot be reused. The load size from the config is never passed to the API,
        // so the server decides how many items a page holds.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = true),
            pagingSourceFactory = { PlansHistoryPagingSource(api) }
        ).flow
    }

    override suspend fun getUserCreditsTransactions(): Flow<PagingData<CreditTransactionModel>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = true),
            pagingSourceFactory = { CreditsTransactionsPagingSource(api) }
        ).flow
    }
}
