/*
 * Turns a no-argument call into an OpenSearchScreen event forwarded to the stored event handler.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class OpenSearchScreenAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.OpenSearchScreen)
    }
}
