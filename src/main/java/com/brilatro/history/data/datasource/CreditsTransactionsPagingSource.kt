/*
 * Pages the user's credit transactions from HistoryApi into Paging 3. Page numbers serve as keys,
 * and each load asks for exactly one server page.
 */
package com.brilatro.history.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brilatro.history.data.api.HistoryApi
import com.brilatro.history.data.model.CreditTransactionModel
import java.io.IOException

class CreditsTransactionsPagingSource(private val api: HistoryApi) : PagingSource<Int, CreditTransactionModel>() {
    override fun getRefreshKey(state: PagingState<Int, CreditTransactionModel>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CreditTransactionModel> {
        return try {
            // A null key means the first load, which starts at page 1.
            val pageNo = params.key ?: 1
            val response = api.getUseCreditsTransactions(pageNo)
            if (!response.isSuccessful) {
                return LoadResult.Error(IOException("HTTP " + response.code()))
            }
            val data = response.body()?.data ?: emptyList()

            // The previous key stops at page 1. The next key continues only while the page is
            // below the server's lastPage: page 2 of lastPage 3 gives next key 3. A missing body
            // counts as lastPage 0 and an empty page, which ends the paging.
            LoadResult.Page(
                data = data,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (pageNo < (response.body()?.lastPage ?: 0)) pageNo + 1 else null
            )
        } catch (e: IOException) {
            // The failure is returned as LoadResult.Error, so Paging shows an error state instead
            // of the exception escaping the load.
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
