/*
 * Renders the checkout card for choosing how to pay. It shows either an add-payment prompt or the
 * chosen saved card or payment method with a change button, then an optional learn-more row, a
 * divider and an e-wallet switch. Every action goes back to the caller through the callbacks. The
 * only state held here is the switch position. When a saved card and a payment method are both
 * given, the card supplies the icon and the title, while the method still drives the installment
 * note and the learn-more row.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.entity.toDrawable
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.sizing.sizing44
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

// Lays out the selected payment method, its saved card details, the installment
// note, the learn-more row and the wallet usage switch.
@Composable
fun PaymentMethodSection(
    selectedPaymentMethod: PaymentMethod? = null,
    selectedSavedCard: SavedCard? = null,
    walletAmount: Double,
    onChangeWalletUsageStatus: (Boolean) -> Unit,
    onChangePaymentMethodClick: () -> Unit,
    onPaymentMethodLearnMore: (PaymentMethod) -> Unit,
) {
    // The switch position is remembered with rememberSaveable, so it survives recreation. It
    // always starts false and is never read from the parameters, so the caller's own record of
    // wallet usage changes only through onChangeWalletUsageStatus.
    val useWalletAmount = rememberSaveable { mutableStateOf(false) }

    // Stacks the payment section, the optional learn-more row, the divider and the wallet row
    // inside one bordered card, which uses the theme's medium shape.
    Column(
        Modifier
            .padding(top = spacing12)
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = sizing1,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = MaterialTheme.shapes.medium
            )
    ) {
        // The add-payment prompt appears only when both inputs are null; either one alone switches
        // to the detail row, and the prompt reuses the change callback.
        if (selectedSavedCard == null && selectedPaymentMethod == null) {
            AddPaymentMethod(
                onAddPaymentMethodClick = onChangePaymentMethodClick
            )
        } else {
            // The detail row is the icon, the text column, then the change pill at the far end.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing16)
            ) {
                // A saved card takes precedence for the icon, which comes from a local drawable
                // chosen by its card type. In that case the method's imageUrl is ignored.
                if (selectedSavedCard != null) {
                    Image(
                        painter = painterResource(id = selectedSavedCard.cardType.toDrawable()),
                        contentDescription = "visa",
                        modifier = Modifier.size(sizing32, sizing24),
                    )
                } else {
                    // Reaching this branch means the card is null and, because of the outer check,
                    // the method is not null, so the URL always comes from imageUrl.
                    NetworkImage(
                        modifier = Modifier.size(sizing32, sizing24),
                        url = selectedPaymentMethod?.imageUrl ?: "",
                        contentDescription = "payment method image"
                    )
                }

                // This spacer adds no width inside the Row; the horizontal gap comes from the text
                // column's start padding.
                Spacer(Modifier.padding(top = spacing4))
                // This is the only weighted child of the Row, so it takes all width left after the
                // icon and the pill, whatever the 0.3 value.
                Column(
                    Modifier
                        .weight(0.3f)
                        .padding(start = spacing16)
                ) {
                    // The title falls back from the card number to the method name, then to an
                    // empty string.
                    Text(
                        text = selectedSavedCard?.cardNumber ?: selectedPaymentMethod?.name ?: "",
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                    )
                    // The expiry line is drawn only for saved cards; cardExpireDate is inserted
                    // into the expires_on_x string as it is.
                    if (selectedSavedCard != null) {
                        Text(
                            text = stringResource(R.string.expires_on_x, selectedSavedCard.cardExpireDate),
                            modifier = Modifier.padding(top = spacing4),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                        )
                    }
                    // This is checked apart from the card, so a saved card can show its expiry and
                    // an installment note together. For example, with 4 phases at 250.0, the
                    // resource receives 4 and the toDecimalString form of 250.0.
                    if (selectedPaymentMethod?.isInstallmentPayment() == true) {
                        Text(
                            text = stringResource(
                                R.string.installment_payment_method_note,
                                selectedPaymentMethod.installmentPhasesCount,
                                selectedPaymentMethod.installmentPhasePrice.toDecimalString()
                            ),
                            modifier = Modifier.padding(top = spacing4),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                        )
                    }
                }
                Spacer(Modifier.padding(top = spacing4))
                // clickable comes first in the chain, so the whole pill, border included, reacts
                // to taps. The minimum width keeps short labels from shrinking the target below
                // sizing44.
                Box(
                    Modifier
                        .clickable { onChangePaymentMethodClick() }
                        .defaultMinSize(minWidth = sizing44)
                        .border(
                            width = sizing1,
                            color = MaterialTheme.onePassColorsPalette.primary500,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.change),
                        modifier = Modifier.padding(spacing8),
                        color = MaterialTheme.onePassColorsPalette.primary500,
                        style = MaterialTheme.onePassTypography.caption1Regular
                    )
                }
            }
        }

        // The == true comparison lets Kotlin smart-cast the parameter to non-null inside the
        // block, so it can go straight to onPaymentMethodLearnMore. A null method hides the row.
        if (selectedPaymentMethod?.hasInstruction == true)
            // The order of the modifiers matters. The outer padding insets the tinted, clickable
            // area from the card border, and the later padding spaces the content inside that
            // area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing16, end = spacing16, bottom = spacing16)
                    .background(
                        color = MaterialTheme.onePassColorsPalette.neutral100,
                        shape = RoundedCornerShape(size = sizing4)
                    )
                    .clickable { onPaymentMethodLearnMore(selectedPaymentMethod) }
                    .padding(horizontal = spacing8, vertical = spacing4),
                verticalAlignment = Alignment.Top
            ) {
                // The question icon is tinted to neutral900 so it matches the label color.
                Image(
                    painter = painterResource(id = R.drawable.question),
                    contentDescription = null,
                    modifier = Modifier.width(sizing16),
                    colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral900)
                )
                // Weight 1f takes the leftover width, which pins the arrow to the end and lets
                // long method names wrap.
                Text(
                    text = stringResource(
                        R.string.learn_more_about_how_payment_method_works,
                        selectedPaymentMethod.name
                    ),
                    modifier = Modifier
                        .padding(horizontal = spacing8)
                        .weight(1f),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
                // The trailing arrow is decorative; like the icon, it has a null content
                // description.
                Image(
                    painter = painterResource(id = R.drawable.arrow_right_long),
                    contentDescription = null,
                    modifier = Modifier.width(sizing16),
                    colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral900)
                )
            }

        // The divider is drawn in every state, including the add-payment prompt, so the wallet row
        // always sits below a separator.
        HorizontalDivider(
            Modifier.padding(horizontal = spacing16),
            color = MaterialTheme.onePassColorsPalette.neutral100
        )
        // The wallet row mirrors the payment row: an icon, a weighted text column, then the
        // control.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16)
        ) {
            Image(
                painter = painterResource(id = R.drawable.wallet),
                contentDescription = "wallet",
            )
            // As above, this weighted column fills all the width between the wallet icon and the
            // switch.
            Column(Modifier
                .weight(0.3f)
                .padding(start = spacing16)) {
                Text(
                    text = stringResource(id = R.string.eWallet_amounts),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
                // The balance goes through toDecimalString into the x_sar template, so a value of
                // 0.0 is still shown.
                Text(
                    text = stringResource(R.string.x_sar, walletAmount.toDecimalString()),
                    modifier = Modifier.padding(top = spacing4),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
            // This spacer also adds no horizontal width; the column's start padding does the
            // spacing.
            Spacer(Modifier.padding(top = spacing4))
            // On a toggle, the local state is updated before the caller is told, so the switch
            // redraws at once even if the caller ignores the event. With walletAmount of 0 or
            // below, the switch is disabled and ignores taps. The color set covers only the
            // disabled unchecked look, so the disabled checked look comes from SwitchDefaults.
            Switch(
                checked = useWalletAmount.value,
                onCheckedChange = {
                    useWalletAmount.value = it
                    onChangeWalletUsageStatus(it)
                },
                modifier = Modifier
                    .padding(sizing1)
                    .width(sizing44)
                    .height(sizing24),
                enabled = walletAmount > 0,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.onePassColorsPalette.shade0,
                    checkedTrackColor = MaterialTheme.onePassColorsPalette.primary500,
                    uncheckedThumbColor = MaterialTheme.onePassColorsPalette.shade0,
                    uncheckedTrackColor = MaterialTheme.onePassColorsPalette.neutral200,
                    uncheckedBorderColor = MaterialTheme.onePassColorsPalette.neutral200,
                    disabledUncheckedThumbColor = MaterialTheme.onePassColorsPalette.shade0,
                    disabledUncheckedTrackColor = MaterialTheme.onePassColorsPalette.neutral200,
                    disabledUncheckedBorderColor = MaterialTheme.onePassColorsPalette.neutral200,
                )
            )

        }
    }
}
