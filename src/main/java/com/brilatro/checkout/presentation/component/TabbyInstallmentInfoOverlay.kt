/*
 * Shows an overlay that explains how a payment method splits a price into interest-free
 * installments. The public function puts BodyContent inside an OverlayContentModel and hands it to
 * Overlay with a fixed configuration. BodyContent takes plain values read from the PaymentMethod:
 * a header icon, two equal feature columns, one schedule column per installment and a full-width
 * Close button. The same onDismiss reaches both the overlay and the Close button, so either path
 * closes it. The start date is LocalDate.now(), read whenever the content composes.
 */
package com.brilatro.checkout.presentation.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.toFormattedDate
import java.time.LocalDate
import java.util.Locale

@Composable
fun TabbyInstallmentInfoOverlay(
    @DrawableRes iconIdRes: Int,
    paymentMethod: PaymentMethod,
    onDismiss: () -> Unit
) {

    // The overlay's own close button is hidden, so inside the body only the Close button calls
    // onDismiss. The lambda reads name, installmentPhasesCount and installmentPhasePrice from
    // paymentMethod each time it composes.
    val overlayContentModel = OverlayContentModel(
        isCloseButtonVisible = false,
        extraElements = {
            BodyContent(
                iconIdRes = iconIdRes,
                paymentMethodName = paymentMethod.name,
                installmentPhasesCount = paymentMethod.installmentPhasesCount,
                installmentPhasePrice = paymentMethod.installmentPhasePrice,
                initDate = LocalDate.now(),
                onDismiss = onDismiss
            )
        },
    )

    // These arguments are positional, so their order must match the constructor of
    // OverlayConfiguration; Size.WRAP is passed last.
    val overlayConfiguration = OverlayConfiguration(
        true,
        true,
        false,
        Size.WRAP,
    )

    // Keying remember on onDismiss keeps the same wrapper lambda across recompositions while the
    // caller passes the same callback. A new callback builds a new wrapper.
    val onDismissProvider = remember(onDismiss) {
        { onDismiss() }
    }

    Overlay(
        overlayContentModel = overlayContentModel,
        overlayConfiguration = overlayConfiguration,
        onDismiss = onDismissProvider
    )
}

/**
 * Takes primitive values rather than the PaymentMethod itself. The modifier is applied to the
 * outer Column and also to each progress indicator in the schedule row.
 */
@Composable
private fun BodyContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconIdRes: Int,
    paymentMethodName: String,
    installmentPhasesCount: Int,
    installmentPhasePrice: Double,
    initDate: LocalDate,
    onDismiss: () -> Unit
) {

    // spacedBy(spacing32) puts equal gaps between the four children: the icon, the feature row,
    // the schedule row and the button. The children are left-aligned.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = spacing16,
                horizontal = spacing32,
            ),
        verticalArrangement = Arrangement.spacedBy(spacing32),
        horizontalAlignment = Alignment.Start
    ) {

        Image(
            painter = painterResource(iconIdRes),
            contentDescription = null
        )

        // Both child columns use weight(1f), so they split the row width evenly after the
        // spacing12 gap. Alignment.Top keeps their icons level even when one text wraps to more
        // lines.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing12),
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing4),
                horizontalAlignment = Alignment.Start
            ) {

                Image(
                    painter = painterResource(id = com.brilatro.R.drawable.payment_installment_phases),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = spacing8)
                        .size(sizing20)
                )

                // The installment count fills the format argument of this string, for example 4
                // for a four-payment plan.
                Text(
                    text = stringResource(
                        id = com.brilatro.R.string.x_interest_free_payments,
                        installmentPhasesCount
                    ),
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                    color = MaterialTheme.onePassColorsPalette.neutral900
                )

                // The method name is passed first and the count second, so the string resource
                // must declare its placeholders in that order.
                Text(
                    text = stringResource(
                        id = com.brilatro.R.string.pay_with_installment_payment_method_msg,
                        paymentMethodName,
                        installmentPhasesCount
                    ),
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral500
                )

            }

            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing4),
                horizontalAlignment = Alignment.Start
            ) {

                Image(
                    painter = painterResource(id = com.brilatro.R.drawable.payment_installment_fees),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = spacing8)
                        .size(sizing20)

                )

                Text(
                    text = stringResource(
                        id = com.brilatro.R.string.no_interest_or_fees
                    ),
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                    color = MaterialTheme.onePassColorsPalette.neutral900
                )

                Text(
                    text = stringResource(
                        id = com.brilatro.R.string.installment_payment_no_fees_msg
                    ),
                    style = MaterialTheme.onePassTypography.footnoteRegular,
                    color = MaterialTheme.onePassColorsPalette.neutral500
                )

            }
        }

        // SpaceBetween spreads the installment columns across the full width. With a single
        // installment, its column sits at the start. With a count of zero, repeat runs no times
        // and the row stays empty.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            repeat(installmentPhasesCount) { index ->

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Converting the numerator to Float first avoids integer division. For a count
                    // of 4 the rings read 0.25, 0.5, 0.75 and 1.0, so each later payment shows a
                    // fuller ring. The lambda is rebuilt only when index or count changes.
                    val progressProvider = remember(index, installmentPhasesCount) {
                        {
                            (index + 1).toFloat() / installmentPhasesCount
                        }
                    }

                    // The lambda form of progress is read during drawing. The ring is 24-unit size
                    // with a stroke width of sizing12, drawn inside a thin black circular border
                    // and clipped to a circle.
                    CircularProgressIndicator(
                        progress = progressProvider,
                        modifier = modifier
                            .align(Alignment.CenterHorizontally)
                            .size(sizing24)
                            .border(sizing2, Color.Black, CircleShape)
                            .clip(CircleShape),
                        color = Color(0xFF0AC2AC),
                        strokeWidth = sizing12
                    )

                    // Every column shows the same installmentPhasePrice, formatted by
                    // toDecimalString. The currency string is appended directly after it with no
                    // separator.
                    Text(
                        text = "${installmentPhasePrice.toDecimalString()}${stringResource(com.brilatro.R.string.currency)}",
                        style = MaterialTheme.onePassTypography.footnoteBold,
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        modifier = Modifier
                            .padding(
                                top = spacing20,
                                bottom = spacing4
                            )
                    )

                    // The first payment is labelled with the "today" string instead of a date.
                    // Each later one adds index months to initDate and formats the result as "MMM
                    // dd" in the device locale. plusMonths clamps to the last valid day, so from a
                    // start of 31 January, index 1 gives the end of February.
                    Text(
                        text = if (index == 0) stringResource(id = com.brilatro.R.string.today) else initDate.plusMonths(
                            index.toLong()
                        ).toFormattedDate("MMM dd", Locale.getDefault()),
                        style = MaterialTheme.onePassTypography.caption1Regular,
                        color = MaterialTheme.onePassColorsPalette.neutral500
                    )
                }
            }
        }

        // The button calls onDismiss directly, not the remembered wrapper, so it closes the
        // overlay through the same callback the overlay receives.
        OnePassOutlinedButton(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing048),
            content = {
                Text(
                    text = stringResource(id = com.brilatro.R.string.close)
                )
            }
        )

    }

}
