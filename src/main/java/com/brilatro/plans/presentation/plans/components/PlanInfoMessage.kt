/*
 * Shows a status message for a credit plan the user is currently subscribed to. If the
 * subscription is inactive, it shows a grace-period reactivation note. If it is active but
 * auto-renewal is off, it shows a warning row with an info icon. In every other case it emits an
 * empty spacer. The caller's modifier is applied only to the outer Text or Row of whichever branch
 * runs.
 */
package com.brilatro.plans.presentation.plans.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

@Composable
fun PlanInfoMessage(
    modifier: Modifier = Modifier,
    plan: CreditPlan,
    isCurrentPlanAutoRenewal: Boolean
) {
    // Copying the property into a local value lets the null checks below smart-cast it, so its
    // fields can be read without further null handling.
    val currentSubscribedPlanInfo = plan.currentSubscribedPlanInfo
    // Any plan that is not the current subscription, or has null info, skips both banners and
    // falls through to EmptyView.
    if (plan.isCurrentSubscribedPlan && currentSubscribedPlanInfo != null && !currentSubscribedPlanInfo.isActive) {
        Text(
            text = stringResource(
                R.string.reactivate_before_to_rollover,
                Util.formatDateForDisplay(currentSubscribedPlanInfo.gracePeriodEndDate)
                    ?: currentSubscribedPlanInfo.gracePeriodEndDate.orEmpty()
            ),
            modifier = modifier
                .background(
                    color = MaterialTheme.onePassColorsPalette.secondary100,
                    shape = RoundedCornerShape(sizing4)
                )
                .padding(horizontal = spacing16, vertical = spacing12),
            color = MaterialTheme.onePassColorsPalette.secondary900,
            style = MaterialTheme.onePassTypography.footnoteRegular
        )
    } else if (plan.isCurrentSubscribedPlan && currentSubscribedPlanInfo != null && currentSubscribedPlanInfo.isActive && (!currentSubscribedPlanInfo.isAutoRenewal || !isCurrentPlanAutoRenewal)) {
        // Either flag being false is enough to show this warning: for example, isAutoRenewal true
        // with isCurrentPlanAutoRenewal false still shows it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.onePassColorsPalette.warning100,
                    shape = RoundedCornerShape(sizing4)
                )
                .padding(horizontal = spacing8, vertical = spacing4),
            horizontalArrangement = Arrangement.spacedBy(spacing4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription leaves the icon unannounced by accessibility services,
            // so the text beside it carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .width(sizing16)
                    .height(sizing16)
            )
            Text(
                text = stringResource(R.string.auto_renewal_stopped),
                color = MaterialTheme.onePassColorsPalette.warning900,
                style = MaterialTheme.onePassTypography.caption1Regular
            )
        }
    } else {
        // This branch is reached for non-current plans, null info, or an active plan where both
        // renewal flags are true.
        EmptyView()
    }
}

/**
 * Emits a Spacer sized with sizing0 on both axes, so the fallback branch still places a node.
 */
@Composable
private fun EmptyView() {
    Spacer(
        modifier = Modifier
            .width(sizing0)
            .height(sizing0)
    )
}
