/*
 * Renders the checkout page as a Scaffold with a top bar, choosing its body from the current
 * calculation summary state: a loading screen, the checkout body, or an error screen. The only
 * state held here is which payment method's installment overlay is open. The checkout body reports
 * a method through its onShowPaymentInfo callback, and the overlay's dismiss callback clears it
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
    onSuccessCheckout: (CheckoutPaymentInfo) -> Unit,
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
                title = stringResource(R.string.checkout),
                onBackClick = onBackPressed,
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
                    checkoutUiState = checkoutUiState,
                    checkoutType = checkoutType,
                    selectedPaymentMethod = selectedPaymentMethod,
                    selectedSavedCard = selectedSavedCard,
                    onSuccessCheckout = onSuccessCheckout,
                    clearCheckoutState = clearCheckoutState,
                    canApplyReferral = canApplyReferral,
                    onReferralClick = onReferralClick,
                    onRemovePromoClick = onRemovePromoClick,
                    onAddPromoCodeClick = onAddPromoCodeClick,
                    onChangeWalletUsageStatus = onChangeWalletUsageStatus,
                    onChangePaymentMethodClick = onChangePaymentMethodClick,
                    onCheckoutClick = onCheckoutClick,
                    onShowPaymentInfo = { showPaymentInfoForMethod.value = it },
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
                errorMsg = (calculationSummary as CalculationSummaryUiState.CalculationErrorState).errorMsg
            )
            else -> {}
        }
    }

    // Rendered last so it sits on top of the Scaffold; dismissing clears the state.
    showPaymentInfoForMethod.value?.let { method ->
        TabbyInstallmentInfoOverlay(
            logoResId = R.drawable.tabby_payment_logo,
            method = method,
            onDismiss = { showPaymentInfoForMethod.value = null },
        )
    }
}
