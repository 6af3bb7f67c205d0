/*
 * Tests the page keys and error handling of NotificationsPagingSource. The fake NotificationsApi
 * returns one notification whose id is the requested page number, or throws IOException when no
 * last page is set. A null refresh key loads page 1. The neighbouring keys are the page number
 * minus one and plus one, and a thrown exception becomes LoadResult.Error.
 */
package com.brilatro.notificationsCenter.data.datasource

import androidx.paging.PagingSource
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.notificationsCenter.data.api.NotificationsApi
import com.brilatro.notificationsCenter.data.models.NotificationsModel
import com.brilatro.otherFeatures.api.PagingResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class NotificationsPagingSourceTest {

    private class Api(private val lastPage: Int?) : NotificationsApi {
        override suspend fun getNotifications(pageNo: Int): Response<PagingResponse<NotificationsModel>> {
            if (lastPage == null) throw IOException("offline")
            return Response.success(PagingResponse(data = listOf(NotificationsModel(id = pageNo)), lastPage = lastPage))
        }

        override suspend fun getSingleNotifications(notificationId: Int): Response<ApiResponse<NotificationsModel>> =
            throw UnsupportedOperationException()
    }

    /**
     * Calls load with a Refresh of 20 items and placeholders off, blocking until the suspend call
     * returns.
     */
    private fun load(source: NotificationsPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 20, false))
    }

    @Test
    fun pageKeysFollowThePageNumberUntilTheLastPage() {
        val first = load(NotificationsPagingSource(Api(lastPage = 3)), null) as PagingSource.LoadResult.Page
        assertEquals(listOf(1), first.data.map { it.id })
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        // Key 3 equals lastPage 3, so the page has no next key, and its previous key is 2.
        val last = load(NotificationsPagingSource(Api(lastPage = 3)), 3) as PagingSource.LoadResult.Page
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)
    }

    @Test
    fun aFailedCallBecomesAnErrorResult() {
        assertTrue(load(NotificationsPagingSource(Api(lastPage = null)), null) is PagingSource.LoadResult.Error)
    }
}
