/*
 * Renders one status line for the current plan, chosen from the subscription UI state. Package
 * subscriptions get a warning-coloured message. Credit plans that switched to credits and no
 * longer auto-renew get the auto-renew-stopped notice. Every other state gets an empty zero-size
 * spacer.
 */
package com.brilatro.plans.presentation.plans.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.plans.presentation.components.AutoRenewStoppedMessage
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

@Composable
fun CurrentPlanInfoMessage(
    modifier: Modifier = Modifier,
    subscriptionUiState: SubscriptionUiState
) {
    if (subscriptionUiState is SubscriptionUiState.PackageSubscriptionState) {
        // The message is filled with the plan name, validity date and switching bonus percentage.
        // If Util.formatDateForDisplay returns null, the raw validUntilDate string is shown
        // instead. The background sits between the two paddings, so the outer vertical padding
        // stays outside the warning box and the inner padding insets the text.
        Text(
            text = stringResource(
                R.string.plan_subscription_active_validation_msg,
                subscriptionUiState.plan.name,
                Util.formatDateForDisplay(subscriptionUiState.plan.validUntilDate)
                    ?: subscriptionUiState.plan.validUntilDate,
                subscriptionUiState.plan.switchingBonusPercentage
            ),
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = spacing12)
                .background(
                    color = MaterialTheme.onePassColorsPalette.warning100,
                    shape = RoundedCornerShape(sizing4)
                )
                .padding(
                    horizontal = spacing16,
                    vertical = spacing12
                ),
            color = MaterialTheme.onePassColorsPalette.warning900,
            style = MaterialTheme.onePassTypography.footnoteRegular
        )
    } else {
        // All three conditions must hold: credit state, auto-renewal off, and plan type
        // SwitchToCredits. A credit plan that still auto-renews, or has another type, falls
        // through to the spacer.
        val isShowError =
            (subscriptionUiState is SubscriptionUiState.CreditSubscriptionState) &&
                    (!subscriptionUiState.plan.isAutoRenewal) &&
                    (subscriptionUiState.plan.planType == PlanType.SwitchToCredits)
        if (isShowError) {
            AutoRenewStoppedMessage(modifier)
        } else {
            // A zero-by-zero spacer takes no room, so nothing visible appears for the remaining
            // states.
            Spacer(
                modifier = Modifier.size(
                    width = sizing0,
                    height = sizing0
                )
            )
        }
    }
}
