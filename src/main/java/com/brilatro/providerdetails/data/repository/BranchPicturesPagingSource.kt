/*
 * Pages a branch's pictures for the Paging library: each load fetches one numbered page from
 * ProviderDataSource, stamps every picture with the reported total, and sets the neighbouring keys
 * from the page number and the last page.
 */
package com.brilatro.providerdetails.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brilatro.providerdetails.data.datasource.ProviderDataSource
import com.brilatro.providerdetails.data.model.PictureModel
import java.io.IOException

class BranchPicturesPagingSource(
    private val providerDataSource: ProviderDataSource,
    private val branchId: Int
) : PagingSource<Int, PictureModel>() {

    override fun getRefreshKey(state: PagingState<Int, PictureModel>): Int? {
        return state.anchorPosition?.let { anchor ->
            val anchorPage = state.closestPageToPosition(anchor)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PictureModel> {
        return try {
            val page = params.key ?: 1
            val response = providerDataSource.getBranchPictures(branchId, page)

            val items = response.pictures.map { picture ->
                picture.copy(total = response.meta.total)
            }

            // With lastPage 3, page 2 gives prevKey 1 and nextKey 3, while page 3 gives nextKey
            // null, so appending stops there.
            LoadResult.Page(
                data = items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page >= response.meta.lastPage) null else page + 1
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
