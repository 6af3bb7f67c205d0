/*
 * Renders the action area of one credit plan card: an optional top-up link plus either a filled
 * reactivate button or an outlined button whose label and click target depend on the subscription
 * state. The composable reads whether the card's plan is the current one and whether the credit
 * subscription is active. From those two flags it picks the controls. actionButtonTitle chooses
 * the outlined label, and ActionContent builds the text-and-arrow body that both buttons share.
 * Every click callback defaults to a no-op, so callers pass only the ones they handle.
 */
package com.brilatro.plans.presentation.plans.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing28
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun PlanItemActionComponent(
    modifier: Modifier = Modifier,
    plan: CreditPlan,
    subscriptionUiState: SubscriptionUiState,
    onSwitchNowClick: (planId: Int) -> Unit = {},
    onSubscribeClick: (planId: Int) -> Unit = {},
    onMangeClick: () -> Unit = {},
    onTopUpClick: () -> Unit = {},
) {
    // Only the credit subscription state carries a plan. Package and no-subscription states give
    // null, which forces hasAnyActivePlan to false for them.
    val subscriptionPlan = when (subscriptionUiState) {
        is SubscriptionUiState.CreditSubscriptionState -> {
            subscriptionUiState.plan
        }

        else -> null
    }

    val isCurrentSubscribedPlan = plan.isCurrentSubscribedPlan
    // The null check short-circuits, so isActive is read only when a credit plan exists.
    val hasAnyActivePlan = subscriptionPlan != null && subscriptionPlan.isActive
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This link sits beside the outlined button below, not in place of it. An active current
        // plan therefore shows both Top up and the outlined button.
        if (isCurrentSubscribedPlan && hasAnyActivePlan) {
            Text(
                text = stringResource(R.string.top_up),
                modifier = Modifier
                    .clickable(onClick = onTopUpClick)
                    .padding(spacing8),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.caption1Regular
            )
        }

        // When the current plan is no longer active, the filled Reactivate button replaces the
        // outlined one. It reuses onMangeClick, so both current-plan buttons lead to the same
        // callback.
        if (isCurrentSubscribedPlan && !hasAnyActivePlan) {
            OnePassButton(
                modifier = Modifier
                    .height(sizing32),
                shape = RoundedCornerShape(sizing28),
                contentPadding = PaddingValues(spacing12, spacing8),
                onClick = onMangeClick,
                content = ActionContent(
                    txtResId = R.string.reactivate,
                    color = MaterialTheme.onePassColorsPalette.shade0
                )
            )
        } else {
            OnePassOutlinedButton(
                modifier = Modifier
                    .height(sizing32),
                shape = RoundedCornerShape(sizing28),
                contentPadding = PaddingValues(spacing12, spacing8),
                onClick = {
                    if (isCurrentSubscribedPlan) {
                        onMangeClick()
                    } else {
                        if (subscriptionUiState is SubscriptionUiState.PackageSubscriptionState) {
                            onSwitchNowClick(plan.id)
                        } else {
                            onSubscribeClick(plan.id)
                        }
                    }
                },
                content = ActionContent(
                    txtResId = actionButtonTitle(subscriptionUiState, isCurrentSubscribedPlan),
                    color = MaterialTheme.onePassColorsPalette.primary500
                )
            )
        }
    }
}

/**
 * Maps the subscription state to the outlined button's string resource. For example, a credit
 * state whose plan type is SwitchToCredits gives Subscribe whatever isCurrentPlan is. Any other
 * credit plan type gives Manage for the current card and Migrate for the rest. The when has no
 * else, so any new SubscriptionUiState subtype must be added here before it compiles.
 */
private fun actionButtonTitle(
    subscriptionUiState: SubscriptionUiState,
    isCurrentPlan: Boolean
):
Int {
    return when (subscriptionUiState) {
        is SubscriptionUiState.PackageSubscriptionState -> {
            R.string.switch_now
        }

        is SubscriptionUiState.CreditSubscriptionState -> {
            if (subscriptionUiState.plan.planType == PlanType.SwitchToCredits) {
                R.string.subscribe
            } else {
                if (isCurrentPlan) R.string.manage else R.string.migrate
            }
        }

        is SubscriptionUiState.NoSubscriptionState,
        is SubscriptionUiState.CreditsExpiredState -> {
            R.string.subscribe
        }
    }
}

/**
 * Returns a RowScope lambda instead of emitting UI, because the buttons take their content as a
 * slot. The string and theme lookups inside run when the button invokes the slot. The label and
 * the 12-size arrow share one color through the tint, so the filled and outlined variants stay
 * consistent. The arrow has no content description, so accessibility services read only the label.
 */
@Composable
private fun ActionContent(txtResId: Int, color: Color): @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(txtResId),
            modifier = Modifier
                .padding(end = spacing4),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.caption1Regular
        )

        Image(
            painter = painterResource(id = R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier
                .width(sizing12)
                .height(sizing12),
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(color)
        )
    }
