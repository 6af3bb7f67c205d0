/*
 * A reusable () -> Unit that first dismisses, then sends SwitchToCredits, so it can be passed
 * anywhere a plain click callback is expected.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class SwitchToCreditsAction(
    private val onDismiss: () -> Unit,
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onEventItemAction(HomeIntentEvent.SwitchToCredits)
    }
}
