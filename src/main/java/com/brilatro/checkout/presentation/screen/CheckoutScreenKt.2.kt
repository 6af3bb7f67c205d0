/*
 * Renders the plan card of the checkout screen from a CalculationSummary. The card is a bordered
 * box with an icon chosen by checkout type, placed beside a text column. The column shows the plan
 * name, with an optional bonus-credit chip on the same row, then an optional validity line below.
 * Each piece of text is gated on its own nullable summary fields, so the card can shrink to just
 * the icon. The function keeps no state and reads only its two parameters.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.toFormattedDate

/**
 * Stateless composable; it recomposes whenever the caller passes a new summary or checkout type.
 */
@Composable
fun PlanSection(calculationSummary: CalculationSummary, checkoutType: CheckoutType) {
    // The when covers all three checkout types, so adding a type to CheckoutType stops this from
    // compiling until an icon is chosen for it.
    val icon = when (checkoutType) {
        CheckoutType.Subscribe -> R.mipmap.ic_plan_checkout
        CheckoutType.TopUps -> R.mipmap.ic_credits_checkout
        CheckoutType.EarlyRenewal -> R.mipmap.ic_renewal_checkout
    }
    // The border uses the theme's medium shape, so its corner rounding follows MaterialTheme
    // rather than a fixed radius.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = sizing1,
                color = onePassColorsPalette.neutral100,
                shape = MaterialTheme.shapes.medium
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Inner padding keeps the icon and text clear of the border drawn by the enclosing box.
        Column(
            modifier = Modifier.padding(spacing12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon at top-left
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a fixed size whatever the text height, and the row centres it
                // vertically against the text column.
                Image(
                    painter = painterResource(icon),
                    contentDescription = "ic_plan_checkout",
                    modifier = Modifier.size(sizing048)
                )

                // Start padding separates the text from the icon, and top arrangement stacks the
                // name row above the validity line.
                Column(
                    modifier = Modifier
                        .padding(start = spacing16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Plan Heading and Plan Bonus Credits
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacing8),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The bonus chip is nested inside this block, so when planName is null
                        // neither the name nor the chip appears, even if bonus credits are
                        // present.
                        calculationSummary.planName?.let {
                            // Weight 1 gives the name all the width the chip leaves over, so the
                            // chip sits at the row's end and a long name wraps instead of crowding
                            // it out.
                            Text(
                                text = it,
                                modifier = Modifier.weight(1f),
                                color = onePassColorsPalette.neutral900,
                                style = onePassTypography.bodyDefaultBold
                            )
                            calculationSummary.bonusCredits?.let {
                                // Only a positive bonus gets a chip; a summary carrying 0 shows
                                // just the plan name.
                                if (it.toDouble() > 0) {
                                    // The bonus passes through toDecimalString before it is
                                    // formatted into the credit_bonus string resource.
                                    Text(
                                        text = stringResource(
                                            R.string.credit_bonus,
                                            it.toDouble().toDecimalString()
                                        ),
                                        modifier = Modifier
                                            .background(
                                                color = onePassColorsPalette.secondary100,
                                                shape = RoundedCornerShape(
                                                    sizing32
                                                )
                                            )
                                            .padding(horizontal = spacing8, vertical = spacing4),
                                        color = onePassColorsPalette.secondary700,
                                        textAlign = TextAlign.Center,
                                        style = onePassTypography.footnoteRegular
                                    )
                                }
                            }
                        }
                    }

                    // Plan validity Date
                    if (!calculationSummary.validUntilDate.isNullOrEmpty() && calculationSummary.validDurationInDays != null) {
                        // Reformats from the yyyy-MM-dd pattern to MMM dd, yyyy; the non-null
                        // assertion holds because the condition above already rejected a null or
                        // empty date.
                        val formattedDate = calculationSummary.validUntilDate!!.toFormattedDate(
                            "yyyy-MM-dd", "MMM dd, yyyy"
                        )
                        // If formatting yields null, the raw validUntilDate string is shown
                        // instead, so the line still appears; the day count is the first resource
                        // argument and the date the second.
                        Text(
                            text = stringResource(
                                R.string.valid_until_with_days_duration,
                                calculationSummary.validDurationInDays!!,
                                formattedDate ?: calculationSummary.validUntilDate
                            ),
                            modifier = Modifier
                                .padding(top = spacing4),
                            color = onePassColorsPalette.neutral500,
                            style = onePassTypography.footnoteRegular
                        )
                    }
                }
            }

        }
    }

}
