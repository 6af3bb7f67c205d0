/*
 * Turns the event callback into a function that takes a gym id and sends it as an OpenGymDetails
 * intent.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Explore gyms section to open a specific gym.
 */
internal class OpenGymDetailsAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : (Int) -> Unit {
    override fun invoke(gymId: Int) = onEventItemAction(HomeIntentEvent.OpenGymDetails(gymId))
}
