/*
 * Renders a credit top-up summary inside the shared Overlay container. It shows a heading, an info
 * banner with the validity date, rows for the current, top-up and new credit balances, the total
 * payment in SAR, and a button to proceed. TopUpsCreditSummaryOverlayView hands BodyContent to the
 * overlay as its content, BodyContent lays out the column, and priceSummaryRow draws each label
 * and value pair. Every figure is read straight from one TopUpsCreditSummaryModel and nothing is
 * computed here, so the new balance shown is whatever the model carries. Dismissal and the payment
 * tap are forwarded to the caller's lambdas, whose defaults do nothing.
 */
package com.brilatro.planTopUps.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

/**
 * The caller's modifier is applied to the inner content column, not to the overlay, while
 * onDismiss goes to Overlay and onProceedPaymentClick reaches only the button in BodyContent.
 */
@Composable
fun TopUpsCreditSummaryOverlayView(
    modifier: Modifier = Modifier,
    creditSummary: TopUpsCreditSummaryModel,
    onDismiss: () -> Unit = {},
    onProceedPaymentClick: () -> Unit = {}
) {

    // OverlayConfiguration takes its three flags by position, so their meaning is set by that
    // class; Size.WRAP is passed as its size.
    Overlay(
        overlayContentModel = OverlayContentModel(
            extraElements = {
                BodyContent(
                    modifier = modifier,
                    model = creditSummary,
                    onProceedPaymentClick = onProceedPaymentClick,
                )
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            true,
            true,
            false,
            Size.WRAP,
        ),
        onDismiss = onDismiss
    )
}

@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    model: TopUpsCreditSummaryModel,
    onProceedPaymentClick: () -> Unit = {}
) {
    // fillMaxWidth comes before the horizontal padding, so the column spans the overlay and its
    // children are inset by spacing16 on each side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.credits_top_up_summary),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4,
        )

        Text(
            modifier = Modifier.padding(top = spacing8, bottom = spacing12),
            text = stringResource(R.string.these_one_time_credits),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )

        // The background is applied before the padding, so the rounded tint also covers the padded
        // area around the icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.onePassColorsPalette.secondary100, RoundedCornerShape(sizing4))
                .padding(horizontal = spacing16, vertical = spacing12),
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so accessibility services skip it, and it is
            // tinted to match the banner text colour.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.width(sizing20).height(sizing20),
                colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.secondary900)
            )
            // If formatDateForDisplay returns null, the raw validUntilDate string is shown
            // unchanged, and the fixed "100%" text is passed as the string's second format
            // argument.
            Text(
                text = stringResource(
                    R.string.top_up_valid_until,
                    Util.formatDateForDisplay(model.validUntilDate) ?: model.validUntilDate,
                    "100%",
                ),
                color = MaterialTheme.onePassColorsPalette.secondary900,
                style = MaterialTheme.onePassTypography.footnoteRegular,
            )
        }

        // The three balance rows keep the default price flag, so their values use the credits
        // string rather than the currency string.
        priceSummaryRow(
            label = stringResource(R.string.current_balance),
            credits = model.currentCredits
        )

        priceSummaryRow(
            label = stringResource(R.string.top_up_credits),
            credits = model.topUpCredits
        )

        priceSummaryRow(
            label = stringResource(R.string.new_balance),
            credits = model.newBalanceCredits
        )

        HorizontalDivider(modifier = Modifier.padding(vertical = spacing8))

        // Setting price to true switches the value to the SAR string, and the bold style is
        // applied to both the label and the amount.
        priceSummaryRow(
            label = stringResource(R.string.total_payment),
            credits = model.price,
            price = true,
            textStyle = MaterialTheme.onePassTypography.bodyDefaultBold
        )

        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing32)
                .height(sizing048),
            onClick = { onProceedPaymentClick() },
            content = {
                Text(text = stringResource(R.string.proceed_to_payment))
            }
        )
    }
}

/**
 * Draws the label on the left and the formatted amount on the right, and a null textStyle falls
 * back to bodyDefaultRegular for both texts.
 */
@Composable
private fun priceSummaryRow(
    modifier: Modifier = Modifier,
    label: String,
    credits: Double,
    price: Boolean? = false,
    textStyle: TextStyle? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = spacing8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = textStyle ?: MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        Text(
            text = if(price == false) {
                stringResource(
                    R.string.credits_value, credits.toDecimalString(),
                )
            } else stringResource(R.string.x_sar, credits.toDecimalString()),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = textStyle ?: MaterialTheme.onePassTypography.bodyDefaultRegular
        )
    }
}
