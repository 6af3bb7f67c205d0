/*
 * Each invocation hands one ExploreActivities event to the stored handler and does nothing else.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class ExploreActivitiesAction2(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.ExploreActivities)
    }
}
