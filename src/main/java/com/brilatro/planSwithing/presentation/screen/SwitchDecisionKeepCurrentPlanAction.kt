/*
 * Wraps an event sink in a no-argument callback that sends the KeepCurrentPlan intent event each
 * time it is invoked.
 */
package com.brilatro.planSwithing.presentation.screen

import com.brilatro.planSwithing.presentation.uiStates.SwitchNowIntentEvent

private class SwitchDecisionKeepCurrentPlanAction(
    private val onEventIntent: (SwitchNowIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventIntent(SwitchNowIntentEvent.KeepCurrentPlan)
    }
}
