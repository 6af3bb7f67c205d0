/*
 * Describes one-off screen effects: navigating to a route, opening a bottom sheet of a given type,
 * or showing a message.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.core.presentation.utils.MessageType

sealed class ProviderSideEffect {
    data class NavigateToScreen(val route: ProviderDetailsRoute) : ProviderSideEffect() // for navigating to a new screen
    data class ShowBottomSheet(val type: ProviderDetailsSheetType) :
        ProviderSideEffect() // for showing a bottom sheet

    /**
     * Text may come as a string, a resource id, or both; messageResId defaults to 0 and
     * messageType to Normal.
     */
    data class ShowMessage(
        val message: String?,
        val messageResId: Int = 0,
        val messageType: MessageType = MessageType.Normal
    ) : ProviderSideEffect()  // for showing a message to the user
}
