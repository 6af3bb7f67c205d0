/*
 * Forwards each no-argument call as an OpenNotificationsScreen event to the event handler supplied
 * at construction.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class OpenNotificationsScreenAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.OpenNotificationsScreen)
    }
}
