/*
 * Turns the event callback into a no-argument function that sends the OpenReferral intent each
 * time it runs.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Handles user tapping referral section.
 */
internal class OpenReferralAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() = onEventItemAction(HomeIntentEvent.OpenReferral)
}
