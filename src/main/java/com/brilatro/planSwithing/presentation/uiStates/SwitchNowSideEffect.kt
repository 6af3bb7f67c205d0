/*
 * One-off events for the switch-now screen: navigating to a route, showing a message of a given
 * type, or asking the given user to confirm the switch.
 */
package com.brilatro.planSwithing.presentation.uiStates

import com.brilatro.account.domain.entity.User
import com.brilatro.core.presentation.uiStates.NavigationRoute
import com.brilatro.core.presentation.utils.MessageType

/**
 * Route is covariant, so the cases typed with Nothing fit any SwitchNowSideEffect<R>.
 */
sealed class SwitchNowSideEffect<out Route : NavigationRoute> {

    data class NavigateToScreen<Route : NavigationRoute>(val route: Route) :
        SwitchNowSideEffect<Route>()

    data class ShowMessage(
        val message: String? = null,
        val messageType: MessageType = MessageType.Normal
    ) : SwitchNowSideEffect<Nothing>()

    data class ConfirmSwitching(val user: User) : SwitchNowSideEffect<Nothing>()
}
