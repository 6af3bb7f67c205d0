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

// Body of the checkout screen: reacts to the checkout result and lays out the plan,
// payment method, promo, referral and payment summary sections, followed by the pay section.
@Composable
private fun CheckoutBodyContent(
    modifier: Modifier = Modifier,
    summary: CalculationSummary,
    state: CheckoutUiState,
    type: CheckoutType,
    method: PaymentMethod?,
    card: SavedCard?,
    onSuccessCheckout: (CheckoutPaymentInfo) -> Unit,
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
                method = method,
                card = card,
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
                discount = summary.discount,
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
            val isInstallment = method?.isInstallmentPayment() ?: false
            // onCheckoutClick is wired both here and to PaySection, so both buttons start the same
            // checkout.
            PaymentSummary(
                calculationSummary = summary,
                isInstallment = isInstallment,
                checkoutType = type,
                onCheckoutBtnClick = onCheckoutClick,
            )
        }

        //PaySection
        PaySection(
            totalAmount = summary.getTotalAmount(method?.isInstallmentPayment() ?: false),
            state = state,
            onCheckoutClick = onCheckoutClick,
        )
    }
}
