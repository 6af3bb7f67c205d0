/*
 * Passes the request for paged notifications to the repository, running the call on the IO
 * dispatcher.
 */
package com.brilatro.notificationsCenter.domin.usecase

import androidx.paging.PagingData
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetNotificationsUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    suspend operator fun invoke(
    ) : Flow<PagingData<NotificationEntity>> = withContext(Dispatchers.IO) {
        repository.getNotifications()
    }
}
