/*
 * Renders the plan auto-renewal section of the plan screen as a stateless composable, with every
 * value and callback supplied by the caller. A section header always comes first. Below it is
 * either a notice that renewal is unavailable or a loadable renewal switch, depending on whether
 * the plan is active. A next-payment summary card is added only when the caller passes details for
 * an active, auto-renewed plan. A clickable payment-methods row closes the section and is shown in
 * every state.
 */
package com.brilatro.plans.presentation.myplan.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.presentation.components.SectionHeader
import com.brilatro.plans.domain.entity.NextPaymentInfo
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util

/**
 * The outer modifier styles the whole column, while renewalModifier reaches only the switch. The
 * switch's checked state always mirrors isPlanAutoRenewed, so a toggle only calls
 * onRenewalCheckChange, and the switch moves only once the caller passes back the new value.
 */
@Composable
fun PlanRenewal(
    modifier: Modifier = Modifier,
    renewalModifier: Modifier = Modifier,
    sectionTitleResId: Int,
    switchLabelResId: Int,
    isActivePlan: Boolean = true,
    isPlanAutoRenewed: Boolean = false,
    autoRenewInfo: NextPaymentInfo? = null,
    isAutoRenewStatusLoading: Boolean = false,
    onRenewalCheckChange: (Boolean) -> Unit = {},
    onPaymentMethodsClick: () -> Unit = {},
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16),
    ) {
        SectionHeader(title = stringResource(sectionTitleResId))
        // An inactive plan gets plain text in place of the switch, so isPlanAutoRenewed,
        // isAutoRenewStatusLoading and onRenewalCheckChange are ignored in that case.
        if (!isActivePlan) {
            Text(
                text = stringResource(R.string.auto_renewal_unavailable_msg),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            )
        } else {
            LoadableLabeledSwitch(
                modifier = renewalModifier,
                labelResId = switchLabelResId,
                isChecked = isPlanAutoRenewed,
                isLoading = isAutoRenewStatusLoading,
                onCheckedChange = onRenewalCheckChange,
            )
        }

        // All three conditions must hold. For example, an active plan with isPlanAutoRenewed true
        // but autoRenewInfo still null shows the switch without the card. The null check also
        // smart-casts autoRenewInfo for the reads inside the card.
        if (isActivePlan && isPlanAutoRenewed && autoRenewInfo != null) {
            // Modifier order matters here: the top padding comes before the border and so sits
            // outside it as a gap, while the later padding is inner space between the border and
            // the text.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = spacing12)
                        .border(
                            width = sizing1,
                            color = MaterialTheme.onePassColorsPalette.neutral100,
                            shape = RoundedCornerShape(sizing12),
                        )
                        .padding(horizontal = spacing16, vertical = spacing24),
                verticalArrangement = Arrangement.spacedBy(spacing8),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.next_payment),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                )

                // The formatter's result can be null, and in that case the raw date string from
                // autoRenewInfo is shown as it is.
                val formattedDate = Util.formatDateForDisplay(autoRenewInfo.date)
                // The arguments are positional, in the order price, date, plan name, so they must
                // match the placeholder order in next_payment_info_msg.
                Text(
                    text =
                        stringResource(
                            R.string.next_payment_info_msg,
                            autoRenewInfo.price.toDecimalString(),
                            formattedDate ?: autoRenewInfo.date,
                            autoRenewInfo.planName,
                        ),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                )
            }
        }

        // Because clickable is applied before padding, the padded area around the icon and label
        // is part of the touch target.
        Row(
            modifier =
                Modifier
                    .clickable { onPaymentMethodsClick() }
                    .padding(top = spacing12, end = spacing12, bottom = spacing12),
            horizontalArrangement = Arrangement.spacedBy(spacing4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the payment-methods label next to it
            // already names the action.
            Image(
                painter =
                    painterResource(
                        id = R.drawable.ic_account_payment,
                    ),
                contentDescription = null,
                modifier =
                    Modifier
                        .width(sizing20)
                        .height(sizing20),
                colorFilter =
                    ColorFilter.tint(
                        MaterialTheme.onePassColorsPalette.primary500,
                    ),
            )
            Text(
                text = stringResource(R.string.payment_methods),
                color = MaterialTheme.onePassColorsPalette.primary500,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                textAlign = TextAlign.Center,
            )
        }
    }
}
