/*
 * Passes the received Int straight into an OpenGymDetails event, so 7 becomes OpenGymDetails(7),
 * then forwards it.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class OpenGymDetailsAction2(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : (Int) -> Unit {
    override fun invoke(gymId: Int) {
        onEventItemAction(HomeIntentEvent.OpenGymDetails(gymId))
    }
}
