/*
 * Defines what the notification use cases need from the data layer: a paged notification stream
 * and a lookup of one notification by id.
 */
package com.brilatro.notificationsCenter.domin.repository

import androidx.paging.PagingData
import com.brilatro.core.data.api.NetworkState
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {
    suspend fun getNotifications() : Flow<PagingData<NotificationEntity>>
    /**
     * The result comes back wrapped in NetworkState for the caller to unpack.
     */
    suspend fun getSingleNotifications(notificationId: Int) : NetworkState<NotificationEntity>
}
