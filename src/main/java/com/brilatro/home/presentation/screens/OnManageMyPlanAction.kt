/*
 * Turns the event callback into a no-argument function that sends the manage-my-plan intent.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Sends the manage-my-plan event.
 */
internal class OnManageMyPlanAction(private val onEventItemAction: (HomeIntentEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEventItemAction(HomeIntentEvent.OnManageMyPlan)
}
