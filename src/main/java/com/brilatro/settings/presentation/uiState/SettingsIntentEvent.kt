/*
 * User actions sent from the settings screen to SettingsViewModel.handleIntent; ChangeLanguage
 * carries the chosen language, the others carry nothing.
 */
package com.brilatro.settings.presentation.uiState

sealed class SettingsIntentEvent {
    data object GoBack : SettingsIntentEvent()
    data object EditProfile : SettingsIntentEvent()
    data object OpenBlogs : SettingsIntentEvent()
    data object OpenPrivacyPolicy : SettingsIntentEvent()
    data object OpenTermsOfUse : SettingsIntentEvent()
    data object ConfirmRateApp : SettingsIntentEvent()
    data object RateApp : SettingsIntentEvent()
    data object ShareApp : SettingsIntentEvent()
    data object TogglePushNotifications : SettingsIntentEvent()
    data object PauseNotifications : SettingsIntentEvent()
    data class ChangeLanguage(val language: LanguageCode) : SettingsIntentEvent()
    data object LogOut : SettingsIntentEvent()
}
