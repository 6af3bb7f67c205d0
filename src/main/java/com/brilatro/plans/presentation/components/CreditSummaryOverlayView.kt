/*
 * Shows a renewal credit breakdown in an overlay before payment. The public composable wraps the
 * body in an Overlay. The body stacks a title, a description and one label/amount row per nonzero
 * credit kind, then a total, a validity date and a payment button. Switched credits take
 * precedence over plan roll-over credits, so at most one of those two rows appears. Both callbacks
 * are passed straight through: one to the button's click and one to the overlay's dismissal.
 */
package com.brilatro.plans.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.plans.domain.entity.CreditSummary
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

@Composable
fun CreditSummaryOverlayView(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    planName: String,
    creditSummary: CreditSummary,
    onProceedPaymentClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The caller's modifier goes to the body Column, not to the Overlay. The close button is
    // hidden, so leaving the overlay depends on its dismissible configuration, which routes to
    // onDismiss.
    Overlay(
        overlayContentModel = OverlayContentModel(isCloseButtonVisible = false, extraElements = {
            BodyContent(
                modifier = modifier,
                title = title,
                description = description,
                planName = planName,
                summary = creditSummary,
                onProceedPaymentClick = onProceedPaymentClick
            )
        }),
        overlayConfiguration = OverlayConfiguration(true, true, false, Size.WRAP),
        onDismiss = { onDismiss() }
    )
}

@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    planName: String,
    summary: CreditSummary,
    onProceedPaymentClick: () -> Unit = {}
) {
    // Children are centred horizontally, so rows that fill the width still span the padded area.
    // Texts that should hug the left edge, such as the validity line, must opt out with their own
    // alignment.
    Column(modifier.fillMaxWidth().padding(horizontal = spacing16), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h4,
            textAlign = TextAlign.Center
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = spacing8, bottom = spacing24),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            textAlign = TextAlign.Center
        )
        // The plan row is always emitted, even when planCredits is zero.
        priceSummaryRow(label = stringResource(id = R.string.x_plan, planName), credits = summary.planCredits.toDouble())
        // The else-if makes the two rows mutually exclusive. For example, with switched 10 and
        // roll-over 5, only the switched row of 10 appears. The roll-over row appears only when
        // switchedCredits is zero or negative.
        if (summary.switchedCredits > 0.0) {
            priceSummaryRow(label = stringResource(id = R.string.switched_credits), credits = summary.switchedCredits)
        } else if (summary.planRollOverCredits > 0.0) {
            priceSummaryRow(label = stringResource(id = R.string.roll_over_plan_credits), credits = summary.planRollOverCredits)
        }
        // Bonus and top-up roll-over rows are independent of each other and of the branch above.
        // Each appears only when its value is strictly positive.
        if (summary.bonusCredits > 0.0) {
            priceSummaryRow(label = stringResource(id = R.string.bonus_credits), credits = summary.bonusCredits)
        }
        if (summary.topUpRollOverCredits > 0.0) {
            priceSummaryRow(label = stringResource(id = R.string.roll_over_top_up_credits), credits = summary.topUpRollOverCredits)
        }
        // The total below is read from newBalanceCredits rather than summed from the rows shown
        // above. Hidden or negative amounts therefore do not change it.
        HorizontalDivider(modifier = Modifier.padding(vertical = spacing8))
        priceSummaryRow(
            label = stringResource(id = R.string.new_balance_after_renewal),
            credits = summary.newBalanceCredits,
            textStyle = MaterialTheme.onePassTypography.bodyDefaultBold
        )
        // formatDateForDisplay can return null. In that case the raw nextRenewalDate string is
        // inserted unchanged into the will_be_valid_until text.
        Text(
            text = stringResource(
                id = R.string.will_be_valid_until,
                Util.formatDateForDisplay(summary.nextRenewalDate) ?: summary.nextRenewalDate
            ),
            modifier = Modifier.align(Alignment.Start),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.bodySmallRegular,
        )
        // The click only forwards to onProceedPaymentClick. Closing the overlay after payment
        // starts is left to the caller.
        OnePassButton(modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing32)
            .height(sizing048), content = {
            Text(text = "Proceed to Payment")
        }, onClick = { onProceedPaymentClick() })
    }
}

/**
 * Lays out a label on the left and an amount on the right, pushed apart by SpaceBetween. A null
 * textStyle falls back to bodyDefaultRegular for both texts. This is why the total row passes
 * bodyDefaultBold, which makes both its label and amount bold.
 */
@Composable
private fun priceSummaryRow(
    modifier: Modifier = Modifier,
    label: String,
    credits: Double,
    textStyle: TextStyle? = null
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = spacing8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = textStyle ?: MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        // The amount is formatted with toDecimalString and placed into the credits_value string
        // resource, so units and wording come from that resource.
        Text(
            text = stringResource(id = R.string.credits_value, credits.toDecimalString()),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = textStyle ?: MaterialTheme.onePassTypography.bodyDefaultRegular,
        )
    }
}
