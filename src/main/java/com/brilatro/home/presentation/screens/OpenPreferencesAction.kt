/*
 * Turns a no-argument call into an OpenPreferences event passed to the event handler given at
 * construction.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class OpenPreferencesAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.OpenPreferences)
    }
}
