/*
 * One-off results: either a redirect carrying its RedirectionInfo, or an error message to show.
 */
package com.brilatro.notificationsCenter.presentation.uiState

import com.brilatro.core.notifications.RedirectionInfo

sealed class NotificationEffect {
    data class Redirect(val info: RedirectionInfo) : NotificationEffect()
    data class ShowError(val message: String) : NotificationEffect()
}
