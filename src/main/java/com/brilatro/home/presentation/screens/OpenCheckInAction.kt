/*
 * Each call sends exactly one OpenCheckIn event to the event handler supplied at construction.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class OpenCheckInAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.OpenCheckIn)
    }
}
