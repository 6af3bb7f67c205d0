/*
 * One-off actions a reducer emits beside its state: showing a message, with a Normal type by
 * default, or navigating to a route.
 */
package com.brilatro.core.presentation.uiStates

import com.brilatro.core.presentation.utils.MessageType

sealed class SideEffect<out Route : NavigationRoute> {
    data class ShowMessage(
        val message: String? = null,
        val messageType: MessageType = MessageType.Normal
    ) : SideEffect<Nothing>()

    data class NavigateToScreen<Route : NavigationRoute>(val route: Route) :
        SideEffect<Route>()
}
