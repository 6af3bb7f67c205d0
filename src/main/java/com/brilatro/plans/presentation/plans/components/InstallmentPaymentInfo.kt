/*
 * Renders installment payment details as two stateless Compose components. InstallmentPaymentsInfo
 * shows a row of logos for several payment methods above a single caption. That caption is built
 * from a phase count and amount passed in by the caller. InstallmentPaymentInfo reads the count,
 * the per-phase price and the logo from one PaymentMethod, and places the text and logo side by
 * side. Both convert the amount with toDecimalString before inserting it into a string resource.
 */
package com.brilatro.plans.presentation.plans.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.foundation.sizing.sizing14
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * The count and amount are separate parameters, not read from paymentMethods, so the caption does
 * not depend on which methods are listed. With an empty list the logo row renders nothing and only
 * the caption appears.
 */
@Composable
fun InstallmentPaymentsInfo(
    modifier: Modifier = Modifier,
    installmentPhasesCount: Int,
    installmentAmount: Double,
    paymentMethods: List<PaymentMethod>,
) {
    Column(
        modifier = modifier.padding(horizontal = spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing4),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(spacing4), verticalAlignment = Alignment.CenterVertically) {
            // Draws one sizing32 by sizing14 logo per method, in list order. FillBounds stretches
            // each image to that box whatever its own aspect ratio.
            paymentMethods.forEach {
                NetworkImage(
                    modifier = Modifier.size(
                        width = sizing32,
                        height = sizing14
                    ),
                    url = it.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
        // The count and the formatted amount fill the resource's format arguments in that order,
        // so its placeholders must take an Int and then a string.
        Text(
            text = stringResource(
                id = R.string.up_to_installment_interest_payments,
                installmentPhasesCount,
                installmentAmount.toDecimalString()
            ),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.caption2Regular
        )
    }
}

@Composable
fun InstallmentPaymentInfo(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethod,
) {
    Row(
        modifier = modifier.padding(start = spacing16, end = spacing16),
        horizontalArrangement = Arrangement.spacedBy(spacing4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(
                id = R.string.installment_interest_payments,
                paymentMethod.installmentPhasesCount,
                paymentMethod.installmentPhasePrice.toDecimalString()
            ),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            style = MaterialTheme.onePassTypography.caption1Regular
        )
        // Here the logo follows the text and uses a sizing24 height instead of sizing14. A null
        // contentDescription lets accessibility services skip it as decorative.
        NetworkImage(
            modifier = Modifier.size(
                width = sizing32,
                height = sizing24
            ),
            url = paymentMethod.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
    }
}
