/*
 * Screen state for a single notification: idle, loading, success holding the loaded
 * NotificationEntity, or error carrying a message to display.
 */
package com.brilatro.notificationsCenter.presentation.uiState

import com.brilatro.notificationsCenter.domin.entity.NotificationEntity

sealed class NotificationUiState {
    data object Idle : NotificationUiState()
    data object Loading : NotificationUiState()
    data class Success(val notification: NotificationEntity) : NotificationUiState()
    data class Error(val message: String) : NotificationUiState()
}
