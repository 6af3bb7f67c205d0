/*
 * Turns the event callback into a function that takes a gym id and sends OpenGymDetails, the same
 * intent OpenGymDetailsAction sends.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Opens gym details from the section list.
 */
internal class OpenGymDetailsSectionAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : (Int) -> Unit {
    override fun invoke(gymId: Int) = onEventItemAction(HomeIntentEvent.OpenGymDetails(gymId))
}
