/*
 * Composables that wrap a plan card's content in a white, rounded Column with a 1-unit border and
 * bottom padding, and sometimes put a coloured header above that content. PlanItemContainer
 * inspects a CreditPlan and picks one of three looks: current subscribed plan, suggested plan, or
 * plain. BasicPlanItemContainer, BestValuePlanItemContainer and CurrentPlanItemContainer each
 * render one of those looks directly for callers that already know which they need. In every
 * variant the caller's content lambda runs last inside the Column, so it always appears below any
 * header. The current-plan look reads only isActive and validUntilDate.
 */
package com.brilatro.plans.presentation.plans.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.presentation.components.PlanStatusComponent
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

/**
 * A container composable that provides different styling and headers based on the type of plan.
 *
 * This container adapts its visual appearance based on the [plan] state:
 *
 * **Current Plan Display:**
 * - Shows a header with the current plan status (active/expired)
 * - Displays the validity date information
 * - Uses primary500 for active plans, primary400 for expired plans
 * - Includes plan status component showing current state
 *
 * **Suggested Plan Display:**
 * - Shows a "Best Value" banner at the top
 * - Uses tertiary colors for the border and banner
 *
 * **Standard Plan Display:**
 * - Minimal border using neutral colors
 * - No special headers or banners
 *
 * All variants include rounded corners, bottom padding, and white background.
 *
 * @param modifier Modifier to be applied to the container Column
 * @param plan The CreditPlan entity used to determine which styling variant to apply
 * @param content Composable content to be displayed inside the container
 */
@Composable
inline fun PlanItemContainer(
    modifier: Modifier = Modifier,
    plan: CreditPlan,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The current-plan look needs both the predicate and non-null subscription info. A plan that
    // reports itself as current but has null info falls through to the suggested check. Because
    // this test runs first, a plan that is both current and suggested gets the current-plan header
    // and never the Best Value banner.
    if (plan.isCurrentSubscribedPlan && plan.currentSubscribedPlanInfo != null) {
        // The reads below take isActive and validUntilDate from this local without safe calls.
        val currentSubscribedPlanInfo = plan.currentSubscribedPlanInfo
        // One colour feeds both the border and the header background, so card and header always
        // match. An active plan gets primary500 and an expired plan gets primary400.
        val currentPlanColor =
            if (currentSubscribedPlanInfo.isActive) {
                MaterialTheme.onePassColorsPalette.primary500
            } else {
                MaterialTheme.onePassColorsPalette.primary400
            }
        // The caller's modifier comes first, so it wraps the border. The bottom padding comes
        // last, so it adds space inside the card, below the content, rather than outside the
        // border.
        Column(
            modifier =
                modifier
                    .border(
                        width = sizing1,
                        color = currentPlanColor,
                        shape = RoundedCornerShape(sizing12),
                    ).background(
                        color = Color.White,
                        shape = RoundedCornerShape(sizing12),
                    ).padding(bottom = spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header background rounds only its top corners, so it lines up with the card's
            // rounded top edge while its bottom edge meets the content squarely.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = currentPlanColor,
                            shape = RoundedCornerShape(topStart = sizing12, topEnd = spacing12),
                        ).padding(horizontal = spacing16, vertical = spacing12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label uses shade0 text so it can be read on the coloured header.
                Text(
                    text = stringResource(R.string.current_plan),
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.footnoteBold,
                )
                // The status indicator follows the label, with a small start gap, and is given the
                // same isActive flag that chose the colour.
                PlanStatusComponent(
                    modifier = Modifier.padding(start = spacing8),
                    isActive = currentSubscribedPlanInfo.isActive,
                )
                // The weighted spacer takes up all spare width in the row, which pushes the date
                // text to the far end of the header.
                Spacer(modifier = Modifier.weight(1f))
                // The same isActive flag picks between the "active until" and "expired on"
                // strings, so the wording always agrees with the header colour.
                val planStatusStringRes =
                    if (currentSubscribedPlanInfo.isActive) {
                        R.string.str_active_until_date
                    } else {
                        R.string.expired_on_date
                    }
                // The date argument falls back in steps. First it tries validUntilDate formatted
                // as "MMM dd". If formatting returns null, it uses the raw validUntilDate string.
                // If that is also null, it uses an empty string, so the formatted resource always
                // gets an argument.
                Text(
                    text =
                        stringResource(
                            planStatusStringRes,
                            Util.formatDateForDisplay(currentSubscribedPlanInfo.validUntilDate, "MMM dd")
                                ?: currentSubscribedPlanInfo.validUntilDate
                                ?: "",
                        ),
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                )
            }
            // The caller's content follows the header in the same ColumnScope, so it can use
            // Column-specific modifiers.
            content()
        }
    } else if (plan.isSuggested) {
        // The suggested-plan look uses the same card shell as the current look, but with a fixed
        // tertiary500 border instead of a status-dependent colour.
        Column(
            modifier =
                modifier
                    .border(
                        width = sizing1,
                        color = MaterialTheme.onePassColorsPalette.tertiary500,
                        shape = RoundedCornerShape(sizing12),
                    ).background(
                        color = Color.White,
                        shape = RoundedCornerShape(sizing12),
                    ).padding(bottom = spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner is a single Text whose own background forms the header strip. Its text is
            // centred across the card's width, and it has only vertical padding.
            Text(
                text = stringResource(R.string.best_value),
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = MaterialTheme.onePassColorsPalette.tertiary500,
                            shape = RoundedCornerShape(topStart = sizing12, topEnd = spacing12),
                        ).padding(vertical = spacing8),
                color = MaterialTheme.onePassColorsPalette.shade0,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.footnoteBold,
            )
            // The content sits directly under the banner.
            content()
        }
    } else {
        // The fallback look is for plans that are neither current with info nor suggested. It has
        // a neutral200 border and no header.
        Column(
            modifier =
                modifier
                    .border(
                        width = sizing1,
                        color = MaterialTheme.onePassColorsPalette.neutral200,
                        shape = RoundedCornerShape(sizing12),
                    ).background(
                        color = Color.White,
                        shape = RoundedCornerShape(sizing12),
                    ).padding(bottom = spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content fills the card straight away because there is no header.
            content()
        }
    }
}

/**
 * A composable container for displaying a basic plan item without special styling or headers.
 *
 * Features:
 * - White background
 * - Neutral border color
 * - Rounded corners
 * - Bottom padding for spacing
 * - No special headers or banners
 *
 * @param modifier Modifier to be applied to the container Column
 * @param content Composable content to be displayed inside the container
 */
@Composable
inline fun BasicPlanItemContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This gives the same card as the fallback branch of PlanItemContainer, for callers that have
    // no CreditPlan to pass.
    Column(
        modifier =
            modifier
                .border(
                    width = sizing1,
                    color = MaterialTheme.onePassColorsPalette.neutral200,
                    shape = RoundedCornerShape(sizing12),
                ).background(
                    color = Color.White,
                    shape = RoundedCornerShape(sizing12),
                ).padding(bottom = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content is the only child, so it starts at the card's top edge.
        content()
    }
}

/**
 * A composable container for highlighting a "Best Value" plan with special styling and header.
 *
 * Visual Elements:
 * - Tertiary-colored border
 * - Colored header banner with "Best Value" text
 * - White background and rounded corners
 * - Bottom padding for content spacing
 *
 * @param modifier Modifier to be applied to the container Column
 * @param content Composable content to be displayed inside the container
 */
@Composable
inline fun BestValuePlanItemContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This matches the suggested branch of PlanItemContainer, but it shows the Best Value banner
    // unconditionally, whatever the plan's state.
    Column(
        modifier =
            modifier
                .border(
                    width = sizing1,
                    color = MaterialTheme.onePassColorsPalette.tertiary500,
                    shape = RoundedCornerShape(sizing12),
                ).background(
                    color = Color.White,
                    shape = RoundedCornerShape(sizing12),
                ).padding(bottom = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner is built exactly as in the suggested branch, so both paths render the same
        // header.
        Text(
            text = stringResource(R.string.best_value),
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.onePassColorsPalette.tertiary500,
                        shape = RoundedCornerShape(topStart = sizing12, topEnd = spacing12),
                    ).padding(vertical = spacing8),
            color = MaterialTheme.onePassColorsPalette.shade0,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.footnoteBold,
        )
        // The content is placed below the banner.
        content()
    }
}

/**
 * A composable container for displaying a user's current subscription plan with status information.
 *
 * This container displays:
 * - A header banner with "Current Plan" label
 * - Plan status indicator (active/expired)
 * - Validity date information
 *
 * The container's colors depend on the [currentPlan] state:
 * - **Active plans**: primary500
 * - **Expired plans**: primary400
 *
 * @param modifier Modifier to be applied to the container Column
 * @param content Composable content to be displayed inside the container
 * @param currentPlan The SubscriptionCreditPlan containing current subscription information
 */
@Composable
inline fun CurrentPlanItemContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    currentPlan: SubscriptionCreditPlan,
) {
    // This takes a SubscriptionCreditPlan directly, so there is no CreditPlan predicate or null
    // check. The caller decides that this card applies. The colour rule is the same as in
    // PlanItemContainer's current branch.
    val currentPlanColor =
        if (currentPlan.isActive) {
            MaterialTheme.onePassColorsPalette.primary500
        } else {
            MaterialTheme.onePassColorsPalette.primary400
        }
    // The card's border uses the status colour, and the bottom padding sits inside it, as in the
    // other variants.
    Column(
        modifier =
            modifier
                .border(
                    width = sizing1,
                    color = currentPlanColor,
                    shape = RoundedCornerShape(sizing12),
                ).background(
                    color = Color.White,
                    shape = RoundedCornerShape(sizing12),
                ).padding(bottom = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row spans the full width, and its top-rounded background matches the card's
        // corners.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = currentPlanColor,
                        shape = RoundedCornerShape(topStart = sizing12, topEnd = spacing12),
                    ).padding(horizontal = spacing16, vertical = spacing12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The "current plan" label appears in shade0 on the coloured strip.
            Text(
                text = stringResource(R.string.current_plan),
                color = MaterialTheme.onePassColorsPalette.shade0,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.footnoteBold,
            )
            // The status indicator is driven by currentPlan.isActive, the same value that chose
            // the colour.
            PlanStatusComponent(
                modifier = Modifier.padding(start = spacing8),
                isActive = currentPlan.isActive,
            )
            // The spacer takes the leftover width, keeping the date text at the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Active plans show "active until" wording and expired plans show "expired on"
            // wording.
            val planStatusStringRes =
                if (currentPlan.isActive) {
                    R.string.str_active_until_date
                } else {
                    R.string.expired_on_date
                }
            // The same fallback order as above applies: first the "MMM dd" formatted date, then
            // the raw validUntilDate, then an empty string.
            Text(
                text =
                    stringResource(
                        planStatusStringRes,
                        Util.formatDateForDisplay(currentPlan.validUntilDate, "MMM dd")
                            ?: currentPlan.validUntilDate ?: "",
                    ),
                color = MaterialTheme.onePassColorsPalette.neutral100,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
        }
        // The caller's content is placed after the header row inside the card.
        content()
    }
}
