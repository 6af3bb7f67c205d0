/*
 * Click handler for the user-credits widget: it sends OnTopUpClick, carrying whether the credit
 * plan is active.
 */
package com.brilatro.plans.presentation.plans.screens

import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction
import com.brilatro.plans.presentation.uiState.SubscriptionUiState

internal class UserCreditsClickAction(
    private val onEventIntent: (PlansEventAction) -> Unit,
    private val subscriptionUiState: SubscriptionUiState
) : () -> Unit {
    override fun invoke() {
        // Valid only for a CreditSubscriptionState; any other state makes this cast throw.
        onEventIntent(
            PlansEventAction.OnTopUpClick(
                (subscriptionUiState as SubscriptionUiState.CreditSubscriptionState).plan.isActive
            )
        )
    }
}
