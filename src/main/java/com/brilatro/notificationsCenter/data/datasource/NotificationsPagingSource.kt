/*
 * Loads notification pages from the API for the Paging library, using the page number as key and
 * the response's lastPage to decide when to stop; any exception becomes a LoadResult.Error.
 */
package com.brilatro.notificationsCenter.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brilatro.notificationsCenter.data.api.NotificationsApi
import com.brilatro.notificationsCenter.data.models.NotificationsModel
import java.io.IOException

class NotificationsPagingSource(
    private val api: NotificationsApi,
) : PagingSource<Int, NotificationsModel>() {

    override fun getRefreshKey(state: PagingState<Int, NotificationsModel>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }


    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, NotificationsModel> {
        return try {

            // A null key marks the initial load, which always starts at page 1.
            val pageNumber = params.key ?: 1

            val response = api.getNotifications(
                pageNumber
            )
            if (!response.isSuccessful) {
                return LoadResult.Error(IOException("HTTP " + response.code()))
            }
            val body = response.body()

            // Example: page 3 with lastPage 5 gives prevKey 2 and nextKey 4; on page 5, or with a
            // null body where lastPage counts as 0, nextKey is null and loading stops.
            LoadResult.Page(
                data = body?.data ?: listOf(),
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                nextKey = if (pageNumber < (body?.lastPage
                        ?: 0)
                ) pageNumber + 1 else null
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

}
