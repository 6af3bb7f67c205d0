/*
 * Fetches one notification by id through the repository, running the call on the IO dispatcher.
 */
package com.brilatro.notificationsCenter.domin.usecase

import com.brilatro.core.data.api.NetworkState
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSingleNotificationUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    suspend operator fun invoke(notificationId: Int): NetworkState<NotificationEntity> {
        // The caller suspends until the repository returns, and the NetworkState result is then
        // handed back to the caller's own context.
        return withContext(Dispatchers.IO) {
            repository.getSingleNotifications(notificationId)
        }
    }
}
