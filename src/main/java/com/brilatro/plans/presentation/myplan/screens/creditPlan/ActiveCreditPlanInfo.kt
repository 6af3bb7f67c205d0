/*
 * Renders the card for the user's active credit plan from one SubscriptionCreditPlan. From top to
 * bottom it shows a decorative image, a tappable pill with the remaining credits, the plan name
 * with a status badge, an optional expiry line and the action buttons. It holds no state of its
 * own. Every user action goes back up through the callback parameters, and isEarlyRenewLoading is
 * passed unchanged to ActivePlanActions.
 */
package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.domain.entity.PlanType
import com.brilatro.account.domain.entity.SubscriptionCreditPlan
import com.brilatro.plans.presentation.components.PlanStatusComponent
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing100
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

/**
 * Stateless: the caller owns plan and the loading flag and recomposes with new values. Every
 * callback defaults to a no-op, so a caller may leave any of them out and the matching tap then
 * does nothing.
 */
@Composable
fun ActiveCreditPlanInfo(
    modifier: Modifier = Modifier,
    plan: SubscriptionCreditPlan,
    isEarlyRenewLoading: Boolean = false,
    onTopUpClick: () -> Unit = {},
    onEarlyRenewalClick: () -> Unit = {},
    onSeeAllPlansClick: () -> Unit = {},
    onCreditStatementClicked: () -> Unit = {}
) {
    // The background comes before the padding, so the rounded fill covers the whole card and only
    // the content is inset. The padding is on start and bottom only, which lets the top image
    // reach the top and end edges. Children that need a right margin add end = spacing16
    // themselves.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.onePassColorsPalette.primary500,
                shape = RoundedCornerShape(sizing12)
            )
            .padding(start = spacing16, bottom = spacing16)
    ) {
        // Aligned to End with a fixed height and FillHeight scaling, so its width follows the
        // bitmap's aspect ratio.
        Image(
            painter = painterResource(R.mipmap.bg_active_plan),
            contentDescription = null,
            modifier = Modifier
                .height(sizing100)
                .align(Alignment.End),
            contentScale = ContentScale.FillHeight
        )

        // The first padding sits outside the background and spaces the pill from its neighbours,
        // while the second padding insets the content inside the pill.
        Row(
            modifier = Modifier
                .padding(top = spacing16, bottom = spacing12)
                .background(
                    MaterialTheme.onePassColorsPalette.primary700,
                    shape = RoundedCornerShape(sizing32)
                )
                .padding(horizontal = spacing12, vertical = spacing8)
                .clickable { onCreditStatementClicked() },
            horizontalArrangement = Arrangement.spacedBy(spacing2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_coin),
                contentDescription = null,
                modifier = Modifier
                    .width(sizing16)
                    .height(sizing16),
                colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.shade0)
            )

            // remainCredits goes through toDecimalString before it is placed into the
            // x_credits_left format string.
            Text(
                text = stringResource(
                    R.string.x_credits_left,
                    plan.remainCredits.toDecimalString()
                ),
                color = MaterialTheme.onePassColorsPalette.shade0,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )

            // Has its own clickable that calls the same callback as the row, so a tap on the arrow
            // also opens the credit statement.
            Image(
                painter = painterResource(R.drawable.arrow_top_right),
                contentDescription = null,
                modifier = Modifier.clickable { onCreditStatementClicked() },
                colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.shade0)
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only SubscribedPlan wraps the name in the plan_per_month format; every other plan
            // type shows the name as it is.
            Text(
                text = when (plan.planType) {
                    PlanType.SubscribedPlan -> {
                        stringResource(R.string.plan_per_month, plan.name)
                    }

                    else -> {
                        plan.name
                    }
                },
                color = MaterialTheme.onePassColorsPalette.neutral50,
                style = MaterialTheme.onePassTypography.bodySmallBold
            )
            // isActive is fixed to true here, whatever the plan's fields hold.
            PlanStatusComponent(isActive = true)
        }
        // Skipped entirely when validUntilDate is null. If formatDateForDisplay returns null, the
        // raw date string is shown instead, so an unformattable date still appears.
        plan.validUntilDate?.let {
            Text(
                text = stringResource(
                    R.string.str_active_until_date,
                    Util.formatDateForDisplay(it) ?: it
                ),
                modifier = Modifier
                    .padding(top = spacing8, end = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral100,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }

        // Receives only planType, the loading flag and three callbacks. The credit statement
        // callback stays with the pill above.
        ActivePlanActions(
            modifier = Modifier.padding(top = spacing16, end = spacing16),
            planType = plan.planType,
            isEarlyRenewLoading = isEarlyRenewLoading,
            onTopUpClick = onTopUpClick,
            onEarlyRenewalClick = onEarlyRenewalClick,
            onSeeAllPlansClick = onSeeAllPlansClick
        )
    }
}
