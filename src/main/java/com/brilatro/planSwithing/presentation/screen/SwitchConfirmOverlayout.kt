/*
 * Renders the confirmation overlay for switching to credits. The public composable unpacks a
 * SwitchToCreditsSummary into plain values and passes them to a private body builder, which is
 * shown inside an Overlay. The body stacks an illustration, a headline, a message, a card with the
 * total credits and their validity, an optional renewal note for the plan, and two buttons.
 * Nothing here holds state: the caller owns the loading flag and both callbacks, so this code only
 * reports clicks upward and never changes what it shows on its own.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

/**
 * Reads each summary field once here, so the body receives only strings, an Int and the nullable
 * plan, and never depends on the summary type.
 */
@Composable
fun SwitchConfirmOverlayView(
    switchToCreditsSummary: SwitchToCreditsSummary,
    isSwitchLoading: Boolean,
    onSwitchNowClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The caller's onDismiss is wired both to the overlay's own dismissal and to the "not now"
    // button, so both routes reach the caller through the same callback.
    Overlay(
        overlayContentModel = OverlayContentModel(
            extraElements = {
                BodyContent(
                    totalCredits = switchToCreditsSummary.totalCreditsAfterSwitch,
                    totalCreditsValidInDays = switchToCreditsSummary.remainingDays,
                    totalCreditsValidUntil = switchToCreditsSummary.validUntilDate,
                    plan = switchToCreditsSummary.plan,
                    isSwitchLoading = isSwitchLoading,
                    onConfirm = onSwitchNowClick,
                    onCancel = onDismiss,
                )
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            true,
            true,
            false,
            Size.WRAP
        ),
        onDismiss = { onDismiss() }
    )
}

/**
 * totalCreditsValidUntil arrives as a raw date string. It is formatted for display in two places
 * below, and each place falls back to the raw text when formatting returns null.
 */
@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    totalCredits: String,
    totalCreditsValidInDays: Int,
    totalCreditsValidUntil: String,
    plan: CreditPlan?,
    isSwitchLoading: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // spacedBy(spacing8) puts a gap between every pair of children. Any top padding on a later
    // child is added to that gap rather than replacing it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is decorative, and a null contentDescription leaves it out of
        // accessibility announcements.
        Image(
            painter = painterResource(R.mipmap.img_switch_credits),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(top = spacing32),
            text = stringResource(R.string.you_re_almost_there),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h4,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.switch_to_credits_confirmation_msg),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            textAlign = TextAlign.Center,
        )
        // Modifier order matters here. The top padding comes before background, so spacing24 is an
        // untinted margin above the card. The final padding(spacing12) comes after background, so
        // it insets the contents inside the tinted rounded shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing24)
                .background(
                    color = MaterialTheme.onePassColorsPalette.secondary50,
                    shape = RoundedCornerShape(sizing16),
                )
                .padding(spacing12),
            verticalArrangement = Arrangement.spacedBy(spacing4),
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween puts the label at the left edge and the credits pill at the right edge
            // of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.your_total_credits),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold
                )
                // background is applied before padding, so the tinted pill also covers its inner
                // horizontal and vertical padding around the coin and the text.
                Row(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.onePassColorsPalette.primary50,
                            shape = RoundedCornerShape(sizing16),
                        )
                        .padding(horizontal = spacing12, vertical = spacing4),
                    horizontalArrangement = Arrangement.spacedBy(spacing4),
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_coin),
                        contentDescription = null,
                        modifier = Modifier.size(sizing16)
                    )
                    // totalCredits is already a string and is placed unchanged into the
                    // credits_value format.
                    Text(
                        text = stringResource(R.string.credits_value, totalCredits),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                }
            }

            // The format arguments go in this order: day count, then date. For example,
            // remainingDays 30 becomes the first argument. If formatDateForDisplay returns null,
            // the unformatted date string is shown instead.
            Text(
                text = stringResource(
                    R.string.valid_until_with_days_duration,
                    totalCreditsValidInDays,
                    Util.formatDateForDisplay(totalCreditsValidUntil)
                        ?: totalCreditsValidUntil),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }
        // This note appears only when a plan is present. With a null plan it is skipped, and the
        // buttons follow the card directly.
        plan?.let {
            // The five format arguments must match the resource's placeholders in order: the
            // formatted date (or the raw one), the title, the duration in days, the price from
            // toDecimalString, and the rollover percentage converted with toInt, which becomes 50
            // when it is null.
            Text(
                text = stringResource(
                    R.string.switch_now_plan_auto_renewal_info_msg,
                    Util.formatDateForDisplay(totalCreditsValidUntil)
                        ?: totalCreditsValidUntil,
                    it.title,
                    it.durationInDays,
                    it.price.toDecimalString(),
                    it.rolloverPercentage?.toInt() ?: 50
                ),
                modifier = Modifier.padding(top = spacing24, start = spacing16, end = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.caption1Regular,
                textAlign = TextAlign.Center,
            )
        }

        // The loading flag is passed straight to the button, and a click only calls onConfirm. Its
        // spacing32 top padding adds to the column's spacing8 gap.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing32)
                .height(sizing048),
            onClick = onConfirm,
            isLoading = isSwitchLoading,
            content = {
                Text(
                    text = stringResource(R.string.switch_now),
                    style = MaterialTheme.onePassTypography.bodyDefaultSemiBold
                )
            }
        )
        // onCancel is the caller's onDismiss, so "not now" has the same effect as dismissing the
        // overlay. The outline uses the error500 color.
        OnePassOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing048),
            onClick = onCancel,
            content = {
                Text(
                    text = stringResource(R.string.not_now),
                    style = MaterialTheme.onePassTypography.bodyDefaultSemiBold
                )
            },
            contentColor = MaterialTheme.onePassColorsPalette.error500
        )
    }
}
