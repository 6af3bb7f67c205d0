/*
 * Renders the credits widget on the plans screen when the subscription is credit-based. Clicking
 * the widget raises a top-up event through UserCreditsClickAction.
 */
package com.brilatro.plans.presentation.plans.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.sizing.sizing0

internal class PlansCreditsContent(
    private val subscriptionUiState: SubscriptionUiState,
    private val onEventIntent: (PlansEventAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Inside the first branch, the smart cast makes the plan fields readable directly and
        // guarantees that UserCreditsClickAction's cast succeeds.
        when (subscriptionUiState) {
            is SubscriptionUiState.CreditSubscriptionState -> {
                UserCredits(
                    modifier = Modifier.clickable(
                        onClick = UserCreditsClickAction(
                            onEventIntent, subscriptionUiState
                        )
                    ),
                    isActive = subscriptionUiState.plan.isActive,
                    credits = subscriptionUiState.plan.remainCredits
                )
            }

            else -> {
                // Other subscription states get a zero-size spacer, so the slot stays in the
                // layout but takes no room.
                Spacer(Modifier.size(sizing0, sizing0))
            }
        }
    }
}
