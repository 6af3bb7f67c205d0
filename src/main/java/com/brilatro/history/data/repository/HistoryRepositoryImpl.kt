/*
 * Turns the data source's paged streams of plan history and credit transactions into paged streams
 * of domain entities, while paging and loading stay with the data source.
 */
package com.brilatro.history.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.history.data.datasource.HistoryDataSource
import com.brilatro.history.data.mappers.toEntity
import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.history.domain.entity.PlanHistory
import com.brilatro.history.domain.repository.HistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HistoryRepositoryImpl(
    private val dataSource: HistoryDataSource
): BaseDataMapper(), HistoryRepository {

    override suspend fun getUserPlansHistory(): Flow<PagingData<PlanHistory>>  {
        // The outer Flow map handles each new PagingData snapshot, and the inner PagingData map
        // transforms its items as pages load, so nothing is collected here.
        return dataSource.getUserPlansHistory().map { pagingData ->
            pagingData.map { dto -> dto.toEntity() } // <-- Aquí cada item pasa por tu mapper
        }
    }

    override suspend fun getUserCreditsTransactions(): Flow<PagingData<CreditStatementEntity>>  {
        // Uses the same two-level mapping as plan history, yielding CreditStatementEntity items.
        return dataSource.getUserCreditsTransactions().map { pagingData ->
            pagingData.map { dto -> dto.toEntity() } // <-- Aquí cada item pasa por tu mapper
        }
    }
}
