/*
 * The navigation outcomes of the free-trial flow; BottomSheetState carries a visibility flag
 * rather than naming a screen.
 */
package com.brilatro.freeTrial.presentation.uiStates

import com.brilatro.core.presentation.uiStates.NavigationRoute

sealed class FreeTrialNavRoute : NavigationRoute {

    data object LogInOrRegister : FreeTrialNavRoute()

    data object OnExplore : FreeTrialNavRoute()

    data object GoBack : FreeTrialNavRoute()

    data class BottomSheetState(val show: Boolean) : FreeTrialNavRoute()
}
