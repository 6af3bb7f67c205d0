/*
 * Subscribe-button handler for the credit summary sheet: it closes the sheet, then requests
 * payment for that sheet's plan.
 */
package com.brilatro.plans.presentation.plans.screens

import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction
import com.brilatro.plans.presentation.plans.uiStatus.PlansSheetType

internal class CreditsSummarySubscribeAction(
    private val onDismiss: () -> Unit,
    private val onEventIntent: (PlansEventAction) -> Unit,
    private val data: PlansSheetType
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        // data must be a CreditsSummary sheet, or this cast throws.
        onEventIntent(PlansEventAction.ProceedSubscribePayment((data as PlansSheetType.CreditsSummary).planId))
    }
}
