/*
 * Manage-plan handler for the top-up sheet: it closes the sheet first, then sends the OnMangePlan
 * event.
 */
package com.brilatro.plans.presentation.plans.screens

import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction

internal class TopUpManagePlanAction(
    private val onDismiss: () -> Unit,
    private val onEventIntent: (PlansEventAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onEventIntent(PlansEventAction.OnMangePlan)
    }
}
