/*
 * Add-top-up handler for the top-up sheet: it closes the sheet first, then sends OnAddTopUp.
 */
package com.brilatro.plans.presentation.plans.screens

import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction

internal class TopUpAddAction(
    private val onDismiss: () -> Unit,
    private val onEventIntent: (PlansEventAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onEventIntent(PlansEventAction.OnAddTopUp)
    }
}
