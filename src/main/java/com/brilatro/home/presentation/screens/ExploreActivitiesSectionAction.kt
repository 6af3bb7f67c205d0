/*
 * Turns the event callback into a no-argument function that sends ExploreActivities, the same
 * intent ExploreActivitiesAction sends.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Explore activities from section item.
 */
internal class ExploreActivitiesSectionAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() = onEventItemAction(HomeIntentEvent.ExploreActivities)
}
