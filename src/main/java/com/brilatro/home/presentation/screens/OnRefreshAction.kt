/*
 * Each call emits one OnRefresh event through the handler passed in at construction.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class OnRefreshAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventItemAction(HomeIntentEvent.OnRefresh)
    }
}
