/*
 * Pages the user's booked classes (upcoming, or past when history is set) through
 * BookingsDataSource, with a null key standing for page 1, and returns an error page instead of
 * throwing when the fetch fails.
 */
package com.brilatro.mybooking.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brilatro.mybooking.data.dataSource.BookingsDataSource
import com.brilatro.mybooking.data.model.BookedClassModel
import java.io.IOException

class BookedClassesPagingSource(
    private val bookingsDataSource: BookingsDataSource,
    private val history: Boolean
) : PagingSource<Int, BookedClassModel>() {

    override fun getRefreshKey(state: PagingState<Int, BookedClassModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookedClassModel> {
        return try {
            val page = params.key ?: 1
            val response = bookingsDataSource.getBookedClasses(page = page, history = history)
            LoadResult.Page(
                data = response.classes,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < response.lastPage) page + 1 else null
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
