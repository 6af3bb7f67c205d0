/*
 * Pages the user's plan history from HistoryApi into Paging 3. It keys pages by number in the same
 * way as the credit transactions source.
 */
package com.brilatro.history.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brilatro.history.data.api.HistoryApi
import com.brilatro.history.data.model.PlanHistoryModel
import java.io.IOException

class PlansHistoryPagingSource(private val api: HistoryApi): PagingSource<Int, PlanHistoryModel>() {

    override fun getRefreshKey(state: PagingState<Int, PlanHistoryModel>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlanHistoryModel> {
        return try {
            // The first load has no key, so it starts from page 1.
            val pageNo = params.key ?: 1
            val response = api.getUserPlansHistory(pageNo)
            if (!response.isSuccessful) {
                return LoadResult.Error(IOException("HTTP " + response.code()))
            }
            val data = response.body()?.data ?: emptyList()

            // Paging moves backward until page 1 and forward while the page is below lastPage. For
            // example, page 3 of lastPage 3 has no next key. A null body yields no items and no
            // next key.
            LoadResult.Page(
                data = data,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (pageNo < (response.body()?.lastPage ?: 0)) pageNo + 1 else null
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
