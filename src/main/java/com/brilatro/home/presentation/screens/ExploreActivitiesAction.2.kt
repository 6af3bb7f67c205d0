/*
 * Turns the event callback into a no-argument function that sends the ExploreActivities intent
 * each time it runs.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Sends the explore activities event.
 */
internal class ExploreActivitiesAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() = onEventItemAction(HomeIntentEvent.ExploreActivities)
}
