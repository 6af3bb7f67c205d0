/*
 * The plan cards of the home feed: the subscription header, the free-trial card, the two
 * expired-credits cards and the access-info banner with its UI state. Each card only reports taps
 * through the callbacks it is given.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * What the access-info banner shows beside its text: EnabledUiState carries the action's label and
 * the banner colour.
 */
sealed class AccessInfoUiState {
    /**
     * Both fields are vals in a data class, so two states with the same text and colour compare
     * equal.
     */
    data class EnabledUiState(val actionText: String, val containerColor: Color) : AccessInfoUiState()
}

@Composable
fun MyProfileAccessInfoBanner(
    onTopClick: () -> Unit,
    text: String,
    onActionClick: () -> Unit,
    accessInfoUiState: AccessInfoUiState,
) {
    // The banner requires the EnabledUiState case: any other AccessInfoUiState subtype would fail
    // this cast with ClassCastException.
    val enabled = accessInfoUiState as AccessInfoUiState.EnabledUiState
    // The whole row is clickable for onTopClick; because clickable comes before padding, the
    // padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(enabled.containerColor)
            .clickable { onTopClick() }
            .padding(horizontal = spacing16, vertical = spacing12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the message all width the action text leaves, so the action stays at the
        // end and a long message wraps.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.footnoteRegular,
        )
        // This inner clickable consumes its own taps, so tapping the action fires onActionClick
        // and not the row's onTopClick; its start padding is inside the tap area.
        Text(
            modifier = Modifier
                .clickable { onActionClick() }
                .padding(start = spacing12),
            text = enabled.actionText,
            color = MaterialTheme.onePassColorsPalette.primary500,
            style = MaterialTheme.onePassTypography.footnoteBold,
        )
    }
}

@Composable
fun SubscriptionHeaderView(
    modifier: Modifier = Modifier,
    displayName: String?,
    validUntil: String?,
    onManagePlanClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.onePassColorsPalette.primary50, RoundedCornerShape(sizing12))
            .padding(spacing16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing4)) {
            // A null name becomes an empty line rather than removing the Text, so the header keeps
            // its layout.
            Text(
                text = displayName.orEmpty(),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.h6,
            )
            // The valid-until line is drawn only for a non-null date, which is inserted as-is into
            // the valid_until_x format string.
            if (validUntil != null) {
                Text(
                    text = stringResource(R.string.valid_until_x, validUntil),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                )
            }
        }
        // Sits to the right of the weighted column, so the Manage action keeps its width however
        // long the name is.
        PlanActionText(stringResource(R.string.manage), onManagePlanClicked)
    }
}

/**
 * The free-trial action card, showing the trial's length in days.
 */
@Composable
fun FreeTrialView(
    freeTrialDays: Int,
    modifier: Modifier = Modifier,
    onGoForIt: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.onePassColorsPalette.primary50, RoundedCornerShape(sizing12))
            .padding(spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing12),
    ) {
        Text(
            text = stringResource(R.string.your_1Pass_Free_Trial_is_Here),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
        )
        // freeTrialDays is the format argument, so for example 7 is placed into the string as the
        // trial length.
        Text(
            text = stringResource(R.string.begin_your_x_day_free_trial_now, freeTrialDays),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.footnoteRegular,
        )
        PlanActionText(stringResource(R.string.start_free_trial), onGoForIt)
    }
}

@Composable
fun YourPlanExpiredView(onViewMyPlan: () -> Unit) {
    // Shares ExpiredCreditsCard with ProRatedCostsView; only the title, action label and callback
    // differ.
    ExpiredCreditsCard(
        title = stringResource(R.string.expired),
        actionText = stringResource(R.string.my_plan),
        onAction = onViewMyPlan,
    )
}

@Composable
fun ProRatedCostsView(onCheckNow: () -> Unit) {
    // Shown as a credits-on-hold notice whose action label points to managing the plan.
    ExpiredCreditsCard(
        title = stringResource(R.string.credits_on_hold),
        actionText = stringResource(R.string.manage_your_plan),
        onAction = onCheckNow,
    )
}

@Composable
private fun ExpiredCreditsCard(title: String, actionText: String, onAction: () -> Unit) {
    // Warning colours on a full-width rounded card set both expired-credits cards apart from the
    // primary-coloured plan cards.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.onePassColorsPalette.warning100, RoundedCornerShape(sizing12))
            .padding(spacing16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take the leftover width and pushes the action to the end.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = MaterialTheme.onePassColorsPalette.warning900,
            style = MaterialTheme.onePassTypography.footnoteBold,
        )
        PlanActionText(actionText, onAction)
    }
}

@Composable
private fun PlanActionText(text: String, onClick: () -> Unit) {
    // Background comes before padding, so the rounded primary fill covers the padded area, and the
    // whole fill is the tap area.
    Text(
        text = text,
        modifier = Modifier
            .background(MaterialTheme.onePassColorsPalette.primary500, RoundedCornerShape(sizing8))
            .clickable { onClick() }
            .padding(spacing12),
        color = MaterialTheme.onePassColorsPalette.shade0,
        style = MaterialTheme.onePassTypography.footnoteRegular,
    )
}
