/*
 * Connects the notifications data source to the domain: every page of the paged list and the
 * single notification fetched by id are mapped to NotificationEntity.
 */
package com.brilatro.notificationsCenter.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.notificationsCenter.data.datasource.NotificationsDataSource
import com.brilatro.notificationsCenter.data.mapper.toEntity
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationsRepositoryImpl(
    private val dataSource: NotificationsDataSource
) : BaseDataMapper(), NotificationsRepository {

    override suspend fun getNotifications(): Flow<PagingData<NotificationEntity>> {
        return dataSource.getNotifications().map { page -> page.map { it.toEntity() } }
    }

    override suspend fun getSingleNotifications(notificationId: Int): NetworkState<NotificationEntity> {
        return safeDataMapper(dataSource.getSingleNotifications(notificationId)) {
            it.data?.toEntity()
        }
    }
}
