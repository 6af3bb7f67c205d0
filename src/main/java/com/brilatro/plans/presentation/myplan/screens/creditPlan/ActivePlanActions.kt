/*
 * Renders the action controls shown for an active plan, choosing a layout from the plan type.
 * ActivePlanActions is the only public entry point. It dispatches to one of two private
 * composables and forwards the click callbacks unchanged, so the caller owns navigation and the
 * loading state. The subscribed layout emits three sibling rows (a pair of buttons, an "or"
 * divider, and a link row), while the credits layout emits a single top-up button. Nothing is
 * remembered here: every value comes from parameters or resources on each recomposition.
 */
package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.plans.presentation.myplan.components.OnePassIconButton
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun ActivePlanActions(
    modifier: Modifier = Modifier,
    planType: PlanType,
    isEarlyRenewLoading: Boolean = false,
    onTopUpClick: () -> Unit = {},
    onEarlyRenewalClick: () -> Unit = {},
    onSeeAllPlansClick: () -> Unit = {},
) {
    // Only SubscribedPlan and SwitchToCredits produce any UI. Every other plan type renders
    // nothing, and none of the callbacks are wired.
    when (planType) {
        PlanType.SubscribedPlan -> SubscribedPlanActions(
            modifier = modifier,
            isEarlyRenewLoading = isEarlyRenewLoading,
            onTopUpClick = onTopUpClick,
            onEarlyRenewalClick = onEarlyRenewalClick,
            onSeeAllPlansClick = onSeeAllPlansClick,
        )
        // Only the top-up callback is forwarded. The early-renewal and see-all-plans callbacks and
        // the loading flag are ignored for this plan type.
        PlanType.SwitchToCredits -> SwitchedToCreditsPlanActions(
            modifier = modifier,
            onTopUpClick = onTopUpClick,
        )
        else -> {}
    }
}

/**
 * The caller's modifier goes directly onto the button, so any sizing or padding the caller passes
 * applies to the button itself.
 */
@Composable
private fun SwitchedToCreditsPlanActions(
    modifier: Modifier = Modifier,
    onTopUpClick: () -> Unit = {},
){
    val topUpText = stringResource(R.string.top_up)
    OnePassIconButton(
        modifier = modifier,
        text = topUpText,
        icon = R.drawable.plus,
        textColor = Color.White,
        onClick = onTopUpClick
    )
}

/**
 * Emits three rows with no wrapping container, so the caller's enclosing layout decides how they
 * are arranged. The caller's modifier applies only to the first row.
 */
@Composable
private fun SubscribedPlanActions(
    modifier: Modifier = Modifier,
    isEarlyRenewLoading: Boolean = false,
    onTopUpClick: () -> Unit = {},
    onEarlyRenewalClick: () -> Unit = {},
    onSeeAllPlansClick: () -> Unit = {},
){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            space = spacing16
        )
    ) {
        val topUpText = stringResource(R.string.top_up)
        // Both buttons use weight 1f, so they split the width left after the 16-unit gap equally.
        // For example, a 328-wide row leaves 312, giving each button 156.
        OnePassIconButton(
            modifier = Modifier
                .weight(1f),
            text = topUpText,
            icon = R.drawable.plus,
            textColor = Color.White,
            onClick = onTopUpClick
        )

        // isEarlyRenewLoading is passed straight through as the button's loading state. The caller
        // must reset it when the renewal finishes.
        OnePassButton(
            modifier = Modifier
                .weight(1f)
                .height(sizing048),
            onClick = onEarlyRenewalClick,
            isLoading = isEarlyRenewLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.onePassColorsPalette.shade0,
                disabledContainerColor = MaterialTheme.onePassColorsPalette.neutral200,
                disabledContentColor = MaterialTheme.onePassColorsPalette.neutral700,
            ),
            content = {
                Text(
                    text = stringResource(R.string.early_renewal),
                    style = MaterialTheme.onePassTypography.caption2Medium,
                    color = MaterialTheme.onePassColorsPalette.black
                )
            }
        )
    }

    // Unlike the first row, this row and the link row add their own end padding of spacing16 and
    // ignore the caller's modifier.
    Row(
        modifier = Modifier
            .padding(
                top = spacing16,
                end = spacing16
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing8)
    ) {
        // Both dividers use weight 1f, so they share the width left after the label and the two
        // 8-unit gaps equally, which keeps the "or" label centered.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = MaterialTheme.onePassColorsPalette.primary200
        )

        Text(
            text = stringResource(R.string.str_or),
            style = MaterialTheme.onePassTypography.caption1Regular,
            color = MaterialTheme.onePassColorsPalette.primary200
        )

        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = MaterialTheme.onePassColorsPalette.primary200
        )
    }

    // Modifier order matters here. The outer end padding sits outside the clickable area, while
    // the inner spacing8 padding sits inside it, enlarging the touch target around the texts and
    // the arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = spacing16)
            .clickable (onClick = onSeeAllPlansClick)
            .padding(spacing8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.migrate_to_another_plan),
            style = MaterialTheme.onePassTypography.caption1Regular,
            color = MaterialTheme.onePassColorsPalette.shade0,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.show_all_plans),
            modifier = Modifier.padding(start = spacing16, end = spacing8),
            style = MaterialTheme.onePassTypography.caption1Regular,
            color = MaterialTheme.onePassColorsPalette.shade0,
            textAlign = TextAlign.Center,
        )

        // contentDescription is null, so accessibility services skip the arrow and the adjacent
        // texts carry the meaning. The tint recolors the drawable to shade0 so it matches the text
        // color.
        Image(
            painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier
                .width(sizing16)
                .height(sizing16),
            colorFilter = ColorFilter.tint(color = MaterialTheme.onePassColorsPalette.shade0)
        )
    }
}
