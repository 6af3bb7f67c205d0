/*
 * Renders the checkout page as a Scaffold with a top bar, choosing its body from the current
 * calculation summary state: a loading screen, the checkout body, or an error screen. The only
 * state held here is which payment method's installment overlay is open. The checkout body reports
 * a method through its onPaymentMethodLearnMore callback, and the overlay's dismiss callback clears it
 * again. Every other callback and the checkout UI state go straight to the body unchanged.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.checkout.domain.entity.CheckoutPaymentInfo
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.presentation.component.TabbyInstallmentInfoOverlay
import com.brilatro.checkout.presentation.uiState.CalculationSummaryUiState
import com.brilatro.checkout.presentation.uiState.CheckoutUiState
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.topbar.TopBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing156
import com.brilatro.uicomponent.foundation.sizing.sizing168
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing80
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.shimmer.ShimmerBox
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.brilatro.checkout.domain.entity.toDrawable
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.sizing.sizing44
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.checkout.presentation.component.PayByCardComponent
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.brilatro.uicomponent.button.NextRoundedButton
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.theme.AppTheme

/**
 * All action callbacks default to empty lambdas, so any action the caller does not wire does
 * nothing. The overlay state uses remember rather than rememberSaveable, so an open overlay
 * survives recomposition but not a configuration change.
 */
@Composable
fun CheckoutScreen(
    checkoutType: CheckoutType,
    calculationSummary: CalculationSummaryUiState,
    selectedPaymentMethod: PaymentMethod? = null,
    selectedSavedCard: SavedCard? = null,
    checkoutUiState: CheckoutUiState,
    onSuccessCheckout: (CheckoutPaymentInfo?) -> Unit,
    clearCheckoutState: () -> Unit,
    canApplyReferral: Boolean = false,
    onReferralClick: () -> Unit = {},
    onRemovePromoClick: () -> Unit = {},
    onAddPromoCodeClick: () -> Unit = {},
    onChangeWalletUsageStatus: (Boolean) -> Unit = {},
    onChangePaymentMethodClick: () -> Unit = {},
    onCheckoutClick: () -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    // Payment method whose installment info overlay is shown, or null when hidden.
    val showPaymentInfoForMethod = remember { mutableStateOf<PaymentMethod?>(null) }

    // Any summary state not matched by the branches below falls into the empty else branch,
    // leaving only the top bar on screen. The overlay is drawn outside this Scaffold, so it stays
    // visible even if the summary changes to loading or error while it is open.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                centerTitle = stringResource(R.string.checkout),
                onLeftIconClick = onBackPressed,
            )
        }
    ) { paddingValues ->
        when (calculationSummary) {
            is CalculationSummaryUiState.CalculationLoadingState -> CheckoutLoadingScreen(
                modifier = Modifier.padding(paddingValues)
            )

            is CalculationSummaryUiState.CalculationSuccessState -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // The summary is read through a smart cast from the success branch. This screen
                // never inspects checkoutUiState itself; it only passes it to the body with the
                // other callbacks.
                CheckoutBodyContent(
                    summary = calculationSummary.summary,
                    state = checkoutUiState,
                    type = checkoutType,
                    method = selectedPaymentMethod,
                    card = selectedSavedCard,
                    onSuccessCheckout = onSuccessCheckout,
                    clearCheckoutState = clearCheckoutState,
                    canApplyReferral = canApplyReferral,
                    onReferralClick = onReferralClick,
                    onRemovePromoClick = onRemovePromoClick,
                    onAddPromoCodeClick = onAddPromoCodeClick,
                    onChangeWalletUsageStatus = onChangeWalletUsageStatus,
                    onChangePaymentMethodClick = onChangePaymentMethodClick,
                    onCheckoutClick = onCheckoutClick,
                    onPaymentMethodLearnMore = { showPaymentInfoForMethod.value = it },
                )

                // Shows a loading indicator over the existing content while refreshing.
                if (calculationSummary is CalculationSummaryUiState.CalculationRefreshState) {
                    // The indicator can appear only for a summary that is both a success state and
                    // a refresh state. It is drawn after the body, so it lies on top, and the
                    // Box's center alignment places it in the middle.
                    CircularProgressIndicator()
                }
            }

            is CalculationSummaryUiState.CalculationErrorState -> ErrorScreen(
                modifier = Modifier.padding(paddingValues),
                errorMsg = calculationSummary.errorMsg
            )
            else -> {}
        }
    }

    // Rendered last so it sits on top of the Scaffold; dismissing clears the state.
    showPaymentInfoForMethod.value?.let { method ->
        TabbyInstallmentInfoOverlay(
            iconIdRes = R.drawable.tabby_payment_logo,
            paymentMethod = method,
            onDismiss = { showPaymentInfoForMethod.value = null },
        )
    }
}

/*
 * Draws the checkout screen's loading placeholder as a fixed column of shimmer boxes, and offers a
 * helper that reads the selected payment method from a state holder. The layout takes no data, and
 * callers only pass a modifier, which is extended with the column's padding.
 */
/**
 * Returns the holder's current value. When called during composition, that read makes the caller
 * recompose whenever the state is replaced.
 */
private fun checkoutScreenPaymentMethod(state: MutableState<PaymentMethod>) = state.value

// Placeholder layout: a column of shimmer boxes alternating short labels and content blocks.
@Composable
private fun CheckoutLoadingScreen(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so its size or offset applies outside the 16
    // padding on every side.
    Column(
        modifier = modifier.padding(
            horizontal = spacing16,
            vertical = spacing16
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This top block has no padding, so it sits directly above the first label.
        ShimmerBox(
            modifier = Modifier.fillMaxWidth().height(sizing80)
        )

        ShimmerBox(
            modifier = Modifier
                .size(width = sizing128, height = sizing24)
                .padding(vertical = spacing16),
            shape = sizing0
        )
        // Because the bottom padding follows the height, the 16 gap is taken from inside the 156
        // block rather than added below it.
        ShimmerBox(
            modifier = Modifier.fillMaxWidth().height(sizing156).padding(bottom = spacing16)
        )

        ShimmerBox(
            modifier = Modifier
                .size(width = sizing128, height = sizing24)
                .padding(vertical = spacing16),
            shape = sizing0
        )
        ShimmerBox(
            modifier = Modifier.fillMaxWidth().height(sizing80).padding(bottom = spacing16)
        )

        ShimmerBox(
            modifier = Modifier
                .size(width = sizing128, height = sizing24)
                .padding(vertical = spacing16),
            shape = sizing0
        )
        ShimmerBox(
            modifier = Modifier.fillMaxWidth().height(sizing156).padding(bottom = spacing16)
        )

        ShimmerBox(
            modifier = Modifier
                .size(width = sizing128, height = sizing24)
                .padding(vertical = spacing16),
            shape = sizing0
        )
        // The final block has no bottom padding, and the column's own vertical padding supplies
        // the space after it.
        ShimmerBox(
            modifier = Modifier.fillMaxWidth().height(sizing168)
        )
    }
}

/*
 * Renders the checkout price breakdown inside a bordered box from a CalculationSummary, with an
 * optional note below that box. Plan, wallet and discount rows read plain fields of the summary.
 * The total and VAT lines instead call the summary's getters with isInstallmentPayment, so those
 * figures come from the summary and are not computed here. Every amount is formatted through
 * toDecimalString. The only interaction is the top-up note, which calls onCheckoutBtnClick when
 * tapped.
 */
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

/*
 * Renders the checkout card for choosing how to pay. It shows either an add-payment prompt or the
 * chosen saved card or payment method with a change button, then an optional learn-more row, a
 * divider and an e-wallet switch. Every action goes back to the caller through the callbacks. The
 * only state held here is the switch position. When a saved card and a payment method are both
 * given, the card supplies the icon and the title, while the method still drives the installment
 * note and the learn-more row.
 */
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
                    if (selectedPaymentMethod?.isInstallmentPayment == true) {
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

/*
 * Builds two checkout composables: a card-payment block whose circular outlined button forwards
 * taps to the caller, and a promo area that picks between an applied-code view and an add-code
 * entry point. Neither holds state; all data and click handlers come from the caller.
 */
@Composable
fun AddPaymentMethod(
    onAddPaymentMethodClick: () -> Unit
) {
    // The button slot holds a pill with a minimum width from sizing44, so a short label still
    // gives a wider tap target; the whole Box, not just the text, receives the click.
    PayByCardComponent(
        modifier = Modifier.padding(spacing16),
        actionContent = {
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = sizing44)
                    .clickable { onAddPaymentMethodClick() }
                    .border(
                        sizing1,
                        MaterialTheme.onePassColorsPalette.primary500,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(spacing8),
                    text = stringResource(R.string.change),
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
            }
        }
    )
}

/**
 * Both promo values default to null, so callers with no promo get the add-code view.
 */
@Composable
fun PromoSection(
    promoCode: String? = null,
    promoDiscount: Double? = null,
    onRemovePromoClick: () -> Unit,
    onAddPromoCodeClick: () -> Unit
) {
    // Both a non-empty code and a non-null discount are required, so the `!!` below cannot throw.
    // For example, "SAVE" with 0.0 shows the applied view, while "" with 5.0 falls to the else
    // branch.
    if (!promoCode.isNullOrEmpty() and (promoDiscount != null)) {
        SuccessAddedPromoCode(
            promoCode!!,
            promoDiscount!!,
            onRemovePromoClick
        )
    } else {
        NoPromoSection(onAddPromoCodeClick)
    }
}

/*
 * Renders a full-width bordered card that asks whether the user has a promo code and passes taps
 * on its "add" label straight to the caller's callback. It keeps no state of its own and only
 * reads theme colors, typography, sizing and spacing tokens and the string and drawable resources.
 */
// Promo-code row with an icon, a caption and an "add" action.
@Composable
fun NoPromoSection(
    onAddPromoCodeClick: () -> Unit,
) {
    // The top padding comes before the border in the modifier chain, so the spacing16 gap sits
    // outside the neutral100 outline.
    Box(
        modifier = Modifier
            .padding(top = spacing16)
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                sizing1,
                MaterialTheme.onePassColorsPalette.neutral100,
                MaterialTheme.shapes.medium,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The spacing16 padding on every side keeps the icon, caption and button clear of the
        // outer border, and vertical centering lines the three up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no weight, so the Row measures it at its own size before it shares out
            // the remaining width.
            Image(painter = painterResource(id = R.drawable.ic_promo), contentDescription = "ic_promo")
            // This is the only weighted child, so it takes all the width left after the icon and
            // button, whatever the 0.3 value is, and pushes the button to the end.
            Text(
                text = stringResource(id = R.string.do_you_have_a_promo_code),
                modifier = Modifier
                    .weight(0.3f)
                    .padding(start = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )


            // The padding comes before the border, leaving spacing8 outside the circle, and
            // minWidth keeps short labels at least sizing44 wide.
            Box(
                modifier = Modifier
                    .padding(spacing8)
                    .defaultMinSize(
                        minWidth = sizing44,
                    )
                    .border(
                        sizing1,
                        MaterialTheme.onePassColorsPalette.primary500,
                        CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The clickable modifier follows the padding, so only the text's own bounds
                // respond to taps, not the padding or the circle border around it.
                Text(
                    text = stringResource(id = R.string.add),
                    modifier = Modifier
                        .padding(spacing8)
                        .clickable(
                            onClick = onAddPromoCodeClick,
                        ),
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    style = MaterialTheme.onePassTypography.caption1Regular,
                )
            }
        }
    }
}

/*
 * Renders two stateless checkout pieces that take their data and click callbacks from the caller.
 * The promo card shows the applied code and its discount in a bordered, tinted box with a delete
 * button. The referral row builds a two-part annotated string whose second part is tinted like a
 * link. Neither holds state, so removing the promo or starting referral entry happens only through
 * the lambdas passed in.
 */
// Composables for the checkout page:
// a card that confirms an applied promo code and a referral prompt row.

@Composable
private fun SuccessAddedPromoCode(
    promoCode: String,
    promoDiscount: Double,
    onRemovePromoClick: () -> Unit,
) {
    // The top padding sits outside the border, and both border and background use the medium shape
    // so their corners match; the border is drawn over the fill because background is the inner
    // modifier.
    Box(
        modifier =
            Modifier
                .padding(top = spacing12)
                .wrapContentHeight()
                .border(
                    sizing1,
                    MaterialTheme.onePassColorsPalette.success500,
                    shape = MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.onePassColorsPalette.success50, MaterialTheme.shapes.medium),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(spacing16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier,
                painter = painterResource(R.drawable.ic_promo_green),
                contentDescription = "ic_promo",
            )
            // This is the only weighted child in the Row, so it takes all width left after the
            // icon and button, pushing the button to the end; the 0.3 value itself has no effect
            // here.
            Column(
                modifier = Modifier
                    .weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(start = spacing16),
                    text = stringResource(R.string.x_code_applied, promoCode),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
                // The Double is formatted by toDecimalString before being substituted into the
                // format string.
                Text(
                    modifier = Modifier.padding(start = spacing16, top = spacing4,),
                    text = stringResource(R.string.you_have_received_a_x_discount, promoDiscount.toDecimalString()),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
            // Tapping the trash icon only calls onRemovePromoClick; clearing the promo is the
            // caller's job.
            NextRoundedButton(painterResource(R.drawable.trash), onRemovePromoClick, iconSize = sizing16)
        }
    }
}

/**
 * With the default empty lambda the text stays clickable but the click does nothing.
 */
@Composable
fun ReferralSection(
    onReferralClick: () -> Unit = {},
) {
    // buildAnnotatedString is inline, so the stringResource and theme lookups inside it run in
    // this composable's scope.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.got_a_friends_referral))
        append("   ")
        // The span colour applies only to text appended until pop, so just the call-to-action is
        // tinted.
        pushStyle(
            SpanStyle(
                color = MaterialTheme.onePassColorsPalette.primary500,
            ),
        )
        append(
            stringResource(R.string.enter_the_referral_code),
        )
        pop()
    }

    // The whole Text is clickable, not only the tinted span, and the neutral colour applies to the
    // untinted prompt.
    Text(
        text = annotatedString,
        modifier = Modifier.clickable(onClick = onReferralClick),
        color = MaterialTheme.onePassColorsPalette.neutral500,
        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
    )
}

/*
 * Lays out the bottom payment area of checkout: a full-width divider, a row with a VAT-inclusive
 * label and the formatted total, and a pay button. It also holds a themed wrapper that draws
 * CheckoutScreenRoot with empty callbacks, and a helper that writes a chosen payment method into
 * caller-owned Compose state. The pay section holds no state of its own. The total arrives as a
 * separate parameter, and the checkout UI state only decides whether the button shows loading.
 */
@Composable
fun prevCheckoutScreen() {
    // Wrapping in AppTheme draws the screen with the app's theme rather than Material defaults.
    AppTheme {
        CheckoutScreenRoot(
            onBack = {}
        ) { }
    }
}

/**
 * Because the target is Compose state, any composable reading paymentMethod.value recomposes after
 * this write. The type allows null for no selection, but this helper only ever stores a non-null
 * method.
 */
internal fun setPaymentMethod(paymentMethod: MutableState<PaymentMethod?>,method: PaymentMethod) {
    paymentMethod.value = method
}

@Composable
fun PaySection(
    totalAmount: Double,
    checkoutUiState: CheckoutUiState,
    onCheckoutClick: () -> Unit
) {
    // The outer column has no horizontal padding, so the divider spans the full width. The inner
    // column then indents the content by spacing16 on each side.
    Column(modifier = Modifier.padding(bottom = spacing16)) {
        HorizontalDivider()

        Column(
            modifier = Modifier.padding(start = spacing16, end = spacing16)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing4,
                        top = spacing16,
                        end = spacing4,
                        bottom = spacing8
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // As the only weighted child in the row, this label takes all width left after the
                // amount is measured, so the 0.3 ratio has no effect on its own.
                Text(
                    text = stringResource(R.string.total_includes_VAT),
                    modifier = Modifier.weight(0.3f),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
                // The total is formatted by toDecimalString and passed as the single argument of
                // the x_sar string resource.
                Text(
                    text = stringResource(R.string.x_sar, totalAmount.toDecimalString()),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h6
                )
            }
            // The loading flag is true only while the state is CheckoutLoadingState; every other
            // state shows the plain button.
            OnePassButton(
                modifier = Modifier
                    .height(sizing048)
                    .fillMaxWidth(),
                onClick = { onCheckoutClick() },
                isLoading = checkoutUiState is CheckoutUiState.CheckoutLoadingState,
                content = {
                    Text(
                        textAlign = TextAlign.Center,
                        text = stringResource(R.string.pay_now),
                        style = MaterialTheme.onePassTypography.buttonXL
                    )
                },
            )
        }
    }
}

/**
 * Draws CheckoutScreen for a plan subscription with no summary loaded yet and no checkout running;
 * only back and checkout are wired to the caller.
 */
@Composable
fun CheckoutScreenRoot(
    onBack: () -> Unit,
    onCheckout: () -> Unit,
) {
    CheckoutScreen(
        checkoutType = CheckoutType.Subscribe,
        calculationSummary = CalculationSummaryUiState.CalculationLoadingState,
        checkoutUiState = CheckoutUiState.CheckoutIdleState,
        onSuccessCheckout = {},
        clearCheckoutState = {},
        onCheckoutClick = onCheckout,
        onBackPressed = onBack,
    )
}
