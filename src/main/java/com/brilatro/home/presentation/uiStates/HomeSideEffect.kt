/*
 * One-off home screen events: navigating to a HomeNavRoute, or showing the switch-to-credits
 * summary.
 */
package com.brilatro.home.presentation.uiStates

sealed class HomeSideEffect {
    data class NavigateToScreen(val route: HomeNavRoute) : HomeSideEffect()
    data object ShowSwitchToCreditsSummary : HomeSideEffect()
}
