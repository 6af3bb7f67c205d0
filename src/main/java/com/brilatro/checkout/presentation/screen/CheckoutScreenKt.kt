/*
 * Renders the scrollable checkout body and turns each finished checkout result into a one-time
 * side effect. The CheckoutUiState drives two things: the LaunchedEffect that reacts to success or
 * error, and the PaySection at the bottom. The CalculationSummary supplies the figures for the
 * plan, wallet, promo and summary sections. The chosen PaymentMethod decides whether installment
 * pricing applies. All user actions go back to the caller through the hoisted callbacks.
 */
package com.brilatro.checkout.presentation.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutPaymentInfo
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.presentation.uiState.CheckoutUiState
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.toFormattedDate

// Body of the checkout screen: reacts to the checkout result and lays out the plan,
// payment method, promo, referral and payment summary sections, followed by the pay section.
@Composable
internal fun CheckoutBodyContent(
    modifier: Modifier = Modifier,
    summary: CalculationSummary,
    state: CheckoutUiState,
    type: CheckoutType,
    method: PaymentMethod?,
    card: SavedCard?,
    onSuccessCheckout: (CheckoutPaymentInfo?) -> Unit,
    clearCheckoutState: () -> Unit,
    canApplyReferral: Boolean,
    onReferralClick: () -> Unit,
    onRemovePromoClick: () -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onChangeWalletUsageStatus: (Boolean) -> Unit,
    onChangePaymentMethodClick: () -> Unit,
    onCheckoutClick: () -> Unit,
    onPaymentMethodLearnMore: (PaymentMethod) -> Unit
) {
    // The context is read during composition so the effect below can show a Toast and load the
    // fallback error string.
    val context = LocalContext.current

    // The effect restarts whenever state changes. After handling a success or error it calls
    // clearCheckoutState, which lets the caller move away from that result. On success the payment
    // info is passed to the caller before that reset.
    LaunchedEffect(state) {
        when (state) {
            is CheckoutUiState.CheckoutSuccessState -> {
                onSuccessCheckout(state.paymentInfo)
                clearCheckoutState()
            }
            is CheckoutUiState.CheckoutErrorState -> {
                // A null errorMsg falls back to the generic retry message. The toast uses
                // LENGTH_LONG.
                Toast.makeText(context, state.errorMsg ?: context.getString(R.string.something_went_wrong_try_again), Toast.LENGTH_LONG).show()
                clearCheckoutState()
            }
            else -> {}
        }
    }

    // The outer column scrolls and holds everything. The padded inner column holds the sections,
    // while PaySection sits outside that padding.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlanSection(summary, type)
            Spacer(Modifier.padding(top = spacing32))
            SectionTitle(stringResource(R.string.payment_method))
            // walletAmount comes from the summary, and toggling wallet use is reported through
            // onChangeWalletUsageStatus.
            PaymentMethodSection(
                selectedPaymentMethod = method,
                selectedSavedCard = card,
                walletAmount = summary.walletAmount,
                onChangeWalletUsageStatus = onChangeWalletUsageStatus,
                onChangePaymentMethodClick = onChangePaymentMethodClick,
                onPaymentMethodLearnMore = onPaymentMethodLearnMore,
            )
            Spacer(Modifier.padding(top = spacing32))
            SectionTitle(stringResource(R.string.got_acode))
            // The promo code and discount both come from the current summary, so they refresh when
            // the caller recalculates.
            PromoSection(
                promoCode = summary.promoCode,
                promoDiscount = summary.discount,
                onRemovePromoClick = onRemovePromoClick,
                onAddPromoCodeClick = onAddPromoCodeClick,
            )
            // The spacer sits inside the condition too, so no empty gap is left when referral
            // cannot be applied.
            if (canApplyReferral) {
                Spacer(Modifier.padding(top = spacing12))
                ReferralSection(onReferralClick)
            }
            Spacer(Modifier.padding(top = spacing32))

            SectionTitle(stringResource(R.string.payment_summary))
            Spacer(Modifier.padding(top = spacing12))
            // A null method counts as not installment. PaySection computes its total with the same
            // rule, so the summary and the pay amount agree.
            val isInstallment = method?.isInstallmentPayment ?: false
            // onCheckoutClick is wired both here and to PaySection, so both buttons start the same
            // checkout.
            PaymentSummary(
                calculationSummary = summary,
                isInstallmentPayment = isInstallment,
                checkoutType = type,
                onCheckoutBtnClick = onCheckoutClick,
            )
        }

        //PaySection
        PaySection(
            totalAmount = summary.getTotalAmount(method?.isInstallmentPayment ?: false),
            checkoutUiState = state,
            onCheckoutClick = onCheckoutClick,
        )
    }
}

/*
 * Renders the plan card of the checkout screen from a CalculationSummary. The card is a bordered
 * box with an icon chosen by checkout type, placed beside a text column. The column shows the plan
 * name, with an optional bonus-credit chip on the same row, then an optional validity line below.
 * Each piece of text is gated on its own nullable summary fields, so the card can shrink to just
 * the icon. The function keeps no state and reads only its two parameters.
 */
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
                color = MaterialTheme.onePassColorsPalette.neutral100,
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
                                color = MaterialTheme.onePassColorsPalette.neutral900,
                                style = MaterialTheme.onePassTypography.bodyDefaultBold
                            )
                            calculationSummary.bonusCredits?.let {
                                // Only a positive bonus gets a chip; a summary carrying 0 shows
                                // just the plan name.
                                if (it > 0) {
                                    // The bonus passes through toDecimalString before it is
                                    // formatted into the credit_bonus string resource.
                                    Text(
                                        text = stringResource(
                                            R.string.credit_bonus,
                                            it.toDecimalString()
                                        ),
                                        modifier = Modifier
                                            .background(
                                                color = MaterialTheme.onePassColorsPalette.secondary100,
                                                shape = RoundedCornerShape(
                                                    sizing32
                                                )
                                            )
                                            .padding(horizontal = spacing8, vertical = spacing4),
                                        color = MaterialTheme.onePassColorsPalette.secondary700,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.onePassTypography.footnoteRegular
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
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                    }
                }
            }

        }
    }

}
