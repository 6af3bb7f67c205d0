/*
 * Pages a branch's reviews for the Paging library: load fetches one numbered page through
 * ProviderDataSource, with a null key standing for page 1, copies the response's total onto each
 * review, and returns an error page instead of throwing when the fetch fails.
 */
package com.brilatro.providerdetails.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brilatro.providerdetails.data.datasource.ProviderDataSource
import com.brilatro.providerdetails.data.model.BranchReviews
import java.io.IOException

class BranchReviewsPagingSource(
    private val providerDataSource: ProviderDataSource,
    private val branchId: Int
) : PagingSource<Int, BranchReviews>() {

    override fun getRefreshKey(state: PagingState<Int, BranchReviews>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BranchReviews> {
        return try {
            val page = params.key ?: 1
            val model = providerDataSource.getBranchReviews(branchId = branchId, page = page)

            // Every review carries meta.total, so the overall count can be read from any loaded
            // item.
            val items = model.reviews.map { it.copy(totalCount = model.meta.total) }

            //  page one pass null becouse doesnt exist before page to loda, all other pages pass the index of previous page as a previous key
            // Page 1 prevKey = null
            // Page 2 prevKey = 1
            val prevKey = if (page == 1) null else page - 1

            // last page  is 5 and the current page is 5 then no more next page.
            val nextKey = if (page < model.meta.lastPage) page + 1 else null

            return LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Any other Exception raised by the fetch or the mapping is also turned into an error
            // page rather than escaping load.
            LoadResult.Error(e)
        }
    }
}
