/*
 * Defines the notifications data-source contract: a paging stream for the list, and one call
 * returning a single notification wrapped in NetworkState.
 */
package com.brilatro.notificationsCenter.data.datasource

import androidx.paging.PagingData
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.notificationsCenter.data.models.NotificationsModel
import kotlinx.coroutines.flow.Flow

interface NotificationsDataSource {
    //Get Notifications
    suspend fun getNotifications(): Flow<PagingData<NotificationsModel>>

    suspend fun getSingleNotifications(notificationId: Int): NetworkState<ApiResponse<NotificationsModel>>

}
