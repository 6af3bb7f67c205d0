/*
 * Lists the one-off effects sent to the settings screen: navigating, showing an error message
 * (null means the screen's default text) or showing a confirmation sheet.
 */
package com.brilatro.settings.presentation.uiState

sealed class SettingsSideEffect {
    data class NavigateToScreen(val route: SettingsNavRoute) : SettingsSideEffect()
    data class ShowErrorMessage(val message: String? = null) : SettingsSideEffect()
    data class ShowBottomSheet(val sheetType: SettingsSheetType) : SettingsSideEffect()
}
