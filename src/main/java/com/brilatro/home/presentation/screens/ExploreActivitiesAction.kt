/*
 * Every call forwards a single ExploreActivities event to the handler given at construction time.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Sends the explore activities event.
 */
class ExploreActivitiesAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.ExploreActivities)
    }
}
