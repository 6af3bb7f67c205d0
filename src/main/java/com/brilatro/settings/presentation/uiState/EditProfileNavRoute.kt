/*
 * Lists the destinations the edit-profile screen can navigate to, as NavigationRoute values.
 */
package com.brilatro.settings.presentation.uiState

import com.brilatro.core.presentation.uiStates.NavigationRoute

enum class EditProfileNavRoute : NavigationRoute {
    GoBack,
    Preferences,
    RestartApp
}
