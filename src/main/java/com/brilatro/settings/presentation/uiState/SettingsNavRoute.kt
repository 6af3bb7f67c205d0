/*
 * Lists the destinations the settings screen can navigate to, as NavigationRoute values; only
 * OpenWebView carries data, the page address.
 */
package com.brilatro.settings.presentation.uiState

import com.brilatro.core.presentation.uiStates.NavigationRoute

sealed class SettingsNavRoute : NavigationRoute {
    data object GoBack : SettingsNavRoute()
    data object LogOutUser : SettingsNavRoute()
    data object EditProfile : SettingsNavRoute()
    data object NotificationsSettings : SettingsNavRoute()
    data class OpenWebView(val url: String) : SettingsNavRoute()
    data object RateApp : SettingsNavRoute()
    data object ShareApp : SettingsNavRoute()
    data object RestartApp : SettingsNavRoute()
}
