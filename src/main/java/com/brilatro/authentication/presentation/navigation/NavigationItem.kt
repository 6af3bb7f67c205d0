/*
 * Each destination outside registration gets its route string from the name of the matching Screen
 * constant, so routes stay unique as long as the Screen entries do.
 */
package com.brilatro.authentication.presentation.navigation

sealed class NavigationItem(
    val route: String,
) {
    data object Login : NavigationItem(Screen.LOGIN.name)

    data object Verification : NavigationItem(Screen.VERIFICATION.name)

    data object SwitchDeviceWarning : NavigationItem(Screen.SWITCH_DEVICE_WARNING.name)

    data object SwitchDeviceError : NavigationItem(Screen.SWITCH_DEVICE_ERROR.name)

    data object ANNOUNCEMENT : NavigationItem(Screen.ANNOUNCEMENT.name)

    data object ONBOARDING : NavigationItem(Screen.ONBOARDING.name)

    data object DECISION : NavigationItem(Screen.DECISION.name)
}
