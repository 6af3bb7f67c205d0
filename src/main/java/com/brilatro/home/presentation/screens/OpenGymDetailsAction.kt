/*
 * Wraps the received Int in an OpenGymDetails event, so 42 becomes OpenGymDetails(42), and
 * forwards it to the handler.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Explore gyms section to open a specific gym.
 */
class OpenGymDetailsAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : (Int) -> Unit {
    override fun invoke(gymId: Int) {
        onEventItemAction(HomeIntentEvent.OpenGymDetails(gymId))
    }
}
