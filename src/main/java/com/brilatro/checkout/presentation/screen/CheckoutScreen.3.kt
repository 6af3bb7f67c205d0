/*
 * Renders the checkout price breakdown inside a bordered box from a CalculationSummary, with an
 * optional note below that box. Plan, wallet and discount rows read plain fields of the summary.
 * The total and VAT lines instead call the summary's getters with isInstallmentPayment, so those
 * figures come from the summary and are not computed here. Every amount is formatted through
 * toDecimalString. The only interaction is the top-up note, which calls onCheckoutBtnClick when
 * tapped.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Lays out the price rows of the checkout: plan, wallet use, discount, total, VAT and the top-up note.
@Composable
fun PaymentSummary(
    calculationSummary: CalculationSummary,
    isInstallmentPayment: Boolean,
    checkoutType: CheckoutType,
    onCheckoutBtnClick: () -> Unit,
) {
    // The outer Column stacks the bordered box and the top-up note, so the note always sits
    // outside the border.
    Column {
        // Modifier order matters here: the first padding adds a gap above the outline, and the
        // last padding insets the rows inside it.
        Column(
            modifier = Modifier
                .padding(top = spacing12)
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    sizing1,
                    MaterialTheme.onePassColorsPalette.neutral100,
                    MaterialTheme.shapes.medium
                )
                .padding(spacing12)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In a Row, a lone weighted child takes all width left after unweighted children,
                // so this label pushes the price to the far end; with planName null the price
                // starts at the left instead.
                calculationSummary.planName?.let {
                    Text(
                        text = it,
                        modifier = Modifier.weight(0.3f),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                }
                // This shows the VAT-exclusive price, so it can differ from the total row below.
                Text(
                    text = calculationSummary.totalPriceWithoutVat.toDecimalString(),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }
            // The row is hidden when the value is null or not above zero. For example, 0.0 shows
            // nothing, while 15.5 shows a minus sign before the formatted 15.5.
            calculationSummary.usedWalletAmount?.let {
                if (it > 0.0) {
                    // The top padding on this Row gives the same spacing16 gap that the discount
                    // row gets from a Spacer.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing16),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.eWallet_amounts),
                            modifier = Modifier.weight(0.3f),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                        Text(
                            text = "-" + it.toDecimalString(),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                    }
                }
            }
            // The discount row follows the same rule: null or a value not above zero hides both
            // the row and its spacer.
            calculationSummary.discount?.let {
                if (it > 0.0) {
                    // The Spacer sits inside the positive-value branch, so no stray gap remains
                    // when the discount is hidden.
                    Spacer(modifier = Modifier.padding(top = spacing16))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.promo_discount),
                            modifier = Modifier.weight(0.3f),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                        Text(
                            text = "-" + it.toDecimalString(),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                    }

                }
            }
            // Equal spacing16 gaps on each side separate the adjustments from the total.
            Spacer(modifier = Modifier.padding(top = spacing16))
            HorizontalDivider()
            Spacer(modifier = Modifier.padding(top = spacing16))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted label fills the free width, pushing the currency label and the
                // amount to the right edge.
                Text(
                    text = stringResource(R.string.total_duo_today),
                    modifier = Modifier.weight(0.3f),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold
                )
                // The currency label sits just before the amount, with a spacing4 gap.
                Text(
                    text = stringResource(id = R.string.sar),
                    modifier = Modifier.padding(end = spacing4),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
                // The total comes from getTotalAmount with the installment flag, so it is not the
                // plan price minus the wallet and discount rows shown above.
                Text(
                    text = calculationSummary.getTotalAmount(isInstallmentPayment)
                        .toDecimalString(),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                    )
            }
            // The VAT line appears only when getVatAmount returns non-null for the same flag; the
            // formatted amount is passed as the string resource's format argument.
            calculationSummary.getVatAmount(isInstallmentPayment)?.let {
                Text(
                    text = stringResource(R.string.total_includes_vat, it.toDecimalString()),
                    modifier = Modifier.padding(top = spacing8),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
        }
        // The note is shown only for CheckoutType.TopUps, and tapping it calls the same
        // onCheckoutBtnClick callback passed in by the caller.
        if (checkoutType == CheckoutType.TopUps) {
            Text(
                text = stringResource(R.string.your_top_up_will_be_added_message),
                modifier = Modifier
                    .padding(top = spacing12)
                    .clickable { onCheckoutBtnClick() },
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }
    }
}
