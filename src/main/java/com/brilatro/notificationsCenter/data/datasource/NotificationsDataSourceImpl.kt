/*
 * Implements the notification data source by feeding a Pager with NotificationsPagingSource for
 * the list and wrapping the single-notification request in safeApiCall from BaseApiResponse.
 */
package com.brilatro.notificationsCenter.data.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.notificationsCenter.data.api.NotificationsApi
import com.brilatro.notificationsCenter.data.models.NotificationsModel
import kotlinx.coroutines.flow.Flow

class NotificationsDataSourceImpl(
    private val api: NotificationsApi,
) : BaseApiResponse(), NotificationsDataSource {

    override suspend fun getNotifications(): Flow<PagingData<NotificationsModel>> {
        return Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = true
            )
        ) {
            // The factory builds a fresh paging source whenever the pager needs one, such as after
            // invalidation, because a Paging source instance cannot be reused.
            NotificationsPagingSource(api)
        }.flow
    }

    override suspend fun getSingleNotifications(notificationId: Int): NetworkState<ApiResponse<NotificationsModel>> {
        return safeApiCall {
            api.getSingleNotifications(notificationId)
        }
    }

}
