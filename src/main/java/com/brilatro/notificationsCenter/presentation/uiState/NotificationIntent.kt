/*
 * Screen actions: closing the overlay, clicking a notification by its Int id, or asking to follow
 * a notification's redirection.
 */
package com.brilatro.notificationsCenter.presentation.uiState

import com.brilatro.notificationsCenter.domin.entity.NotificationEntity

sealed class NotificationIntent {
    data object DismissOverlay : NotificationIntent()
    data class NotificationClicked(val id: Int) : NotificationIntent()
    data class OnRedirectionRequested(val notification: NotificationEntity) : NotificationIntent()
}
