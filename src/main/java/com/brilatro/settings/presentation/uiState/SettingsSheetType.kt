/*
 * Lists the confirmation sheets the settings screen can show.
 */
package com.brilatro.settings.presentation.uiState

enum class SettingsSheetType {
    RateAppConfirm,
    PauseNotifications
}
