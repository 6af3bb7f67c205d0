/*
 * Turns settings-screen intents into state changes and one-shot side effects for the UI. The UI
 * reads three state flows (language, push notification switch, logout spinner) and collects a
 * channel-backed flow of navigation, bottom-sheet and error events. loadData seeds the state from
 * saved preferences and must run before the toggle reads the notification value. handleIntent then
 * dispatches each event in viewModelScope, passing language changes, logout and notification
 * updates to helpers that call the use cases and report results through the same flows and
 * channel.
 */
package com.brilatro.settings.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.account.domain.usecases.LogoutUseCase
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.local.Globals
import com.brilatro.preferences.domain.usecases.UpdateCurrentCityUseCase
import com.brilatro.settings.domain.entity.EditProfileEntity
import com.brilatro.settings.domain.usecases.EditProfileUseCase
import com.brilatro.settings.presentation.uiState.LanguageCode
import com.brilatro.settings.presentation.uiState.SettingsIntentEvent
import com.brilatro.settings.presentation.uiState.SettingsNavRoute
import com.brilatro.settings.presentation.uiState.SettingsSheetType
import com.brilatro.settings.presentation.uiState.SettingsSideEffect
import com.brilatro.utils.LanguageUtils

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsViewModel
@Inject
constructor(
        private val preferencesRepo: SavedPreferencesRepo,
        private val logoutUseCase: LogoutUseCase,
        private val citiesUseCase: UpdateCurrentCityUseCase,
        private val languageUtils: LanguageUtils,
        private val editProfileUseCase: EditProfileUseCase
) : ViewModel() {

    // Stays EN until loadData reads the stored language preference.
    private val _currentLangCode = MutableStateFlow(LanguageCode.EN)
    val currentLangCode: StateFlow<LanguageCode> = _currentLangCode

    // The initial true only lasts until loadData runs. With no cached profile or settings,
    // loadData sets it to false.
    private val _pushNotificationsState = MutableStateFlow(true)
    val pushNotificationsState: StateFlow<Boolean> = _pushNotificationsState

    // True only while the logout request is in flight.
    private val _logoutLoadingState = MutableStateFlow(false)
    val logoutLoadingState: StateFlow<Boolean> = _logoutLoadingState

    // Buffered, so events sent while no collector is active wait in the channel. receiveAsFlow
    // delivers each event once, to a single collector.
    private val _sideEffect = Channel<SettingsSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<SettingsSideEffect> = _sideEffect.receiveAsFlow()

    // Reads only from the preferences repository, with no network call, so it can run
    // synchronously whenever the screen needs fresh values.
    fun loadData() {
        _currentLangCode.value =
                if (preferencesRepo.isArLang()) LanguageCode.AR else LanguageCode.EN
        _pushNotificationsState.value =
                preferencesRepo.getCachedUserProfile()?.settings?.appNotify ?: false
    }
    // Every event, even plain navigation, is sent from a new coroutine, so a full buffer suspends
    // that coroutine rather than the caller. Events not listed fall to else and do nothing.
    fun handleIntent(event: SettingsIntentEvent) {
        viewModelScope.launch {
            when (event) {
                SettingsIntentEvent.GoBack ->
                        _sideEffect.send(SettingsSideEffect.NavigateToScreen(SettingsNavRoute.GoBack))
                SettingsIntentEvent.EditProfile ->
                        _sideEffect.send(
                                SettingsSideEffect.NavigateToScreen(SettingsNavRoute.EditProfile)
                        )
                SettingsIntentEvent.OpenBlogs ->
                        _sideEffect.send(
                                SettingsSideEffect.NavigateToScreen(
                                        SettingsNavRoute.OpenWebView(Globals.weburlBlogen)
                                )
                        )
                SettingsIntentEvent.OpenPrivacyPolicy ->
                        _sideEffect.send(
                                SettingsSideEffect.NavigateToScreen(
                                        SettingsNavRoute.OpenWebView(
                                                "https://company.example/privacy-policy"
                                        )
                                )
                        )
                SettingsIntentEvent.OpenTermsOfUse ->
                        _sideEffect.send(
                                SettingsSideEffect.NavigateToScreen(
                                        SettingsNavRoute.OpenWebView(
                                                "https://company.example/terms&conditions"
                                        )
                                )
                        )

                // ConfirmRateApp follows RateApp. RateApp only shows the confirmation sheet, and
                // navigation to rating happens when the sheet confirms.
                SettingsIntentEvent.ConfirmRateApp ->
                        _sideEffect.send(
                                SettingsSideEffect.NavigateToScreen(SettingsNavRoute.RateApp)
                        )
                SettingsIntentEvent.RateApp ->
                        _sideEffect.send(
                                SettingsSideEffect.ShowBottomSheet(
                                        SettingsSheetType.RateAppConfirm
                                )
                        )
                SettingsIntentEvent.ShareApp ->
                        _sideEffect.send(
                                SettingsSideEffect.NavigateToScreen(SettingsNavRoute.ShareApp)
                        )
                // Example: with the switch on, this shows the PauseNotifications sheet and nothing
                // changes until the sheet sends PauseNotifications. With the switch off, appNotify
                // = 1 goes straight to the server.
                SettingsIntentEvent.TogglePushNotifications -> {
                    // Turning notifications off asks for confirmation first; turning them on is immediate
                    if (pushNotificationsState.value) {
                        _sideEffect.send(
                                SettingsSideEffect.ShowBottomSheet(
                                        SettingsSheetType.PauseNotifications
                                )
                        )
                    } else {
                        updateNotificationSetting(
                                EditProfileEntity(appNotify = 1)
                        )
                    }
                }
                // Reached from the confirmation sheet. The switch changes only after the server
                // answers.
                SettingsIntentEvent.PauseNotifications -> {
                    updateNotificationSetting(
                            EditProfileEntity(appNotify = 0)
                    )
                }
                is SettingsIntentEvent.ChangeLanguage -> changeLanguage(event.language)
                SettingsIntentEvent.LogOut -> logOutUser()
                else -> {}
            }
        }
    }

    // Equal codes return early, so reselecting the current language sends no restart event. The
    // preference is saved before the coroutine starts, so it is stored even if the context update
    // throws.
    internal fun changeLanguage(newLangCode: LanguageCode) {
        if (newLangCode == currentLangCode.value) return
        preferencesRepo.changeLanguage(newLangCode)
        viewModelScope.launch {
            val updatedContext = languageUtils.setAppLanguage(newLangCode.value)
            BrilaTroApplication.updateApplicationContext(updatedContext)
            // RestartApp is queued before the cities use case runs, so the UI may react while the
            // city update is still running.
            _sideEffect.send(SettingsSideEffect.NavigateToScreen(SettingsNavRoute.RestartApp))
            coroutineScope { citiesUseCase.invoke() }
        }
    }

    internal fun logOutUser() {
        viewModelScope.launch {
            _logoutLoadingState.value = true
            val logoutState = logoutUseCase.invoke()
            // Cleared before the result is examined, so every branch, including errors, hides the
            // spinner.
            _logoutLoadingState.value = false
            when (logoutState) {
                is NetworkState.Success -> {
                    // Local session data is cleared only after the server confirms. A failed
                    // request leaves the user logged in.
                    preferencesRepo.logOutUser()
                    _sideEffect.send(SettingsSideEffect.NavigateToScreen(SettingsNavRoute.LogOutUser))
                }
                is NetworkState.Error ->{
                    _sideEffect.send(SettingsSideEffect.ShowErrorMessage(logoutState.error))
                }
                else -> {
                    // Any state other than Success or Error shows the default error message.
                    _sideEffect.send(SettingsSideEffect.ShowErrorMessage())
                }
            }
        }
    }

    // Does nothing at all for a logged-out user: no request, no error event and no state change.
    internal fun updateNotificationSetting(editProfile: EditProfileEntity) {
        if (preferencesRepo.isLoggedInUser()) {
            viewModelScope.launch {
                val profileState = editProfileUseCase.invoke(editProfile)
                when (profileState) {
                    is  NetworkState.Success -> {
                        // The switch takes the value the server returned, not the requested one.
                        // If the response has no settings or appNotify, the switch keeps its old
                        // value.
                        profileState.data.settings?.appNotify?.let {
                            _pushNotificationsState.value = it
                        }
                    }
                    is NetworkState.Error -> {
                        _sideEffect.send(SettingsSideEffect.ShowErrorMessage(profileState.error))
                    }
                    else -> {
                        _sideEffect.send(SettingsSideEffect.ShowErrorMessage())
                    }
                }
            }
        }

    }
}
