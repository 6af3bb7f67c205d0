/*
 * Keeps two composable lambdas as top-level values for the checkout screen: a pay label for a row
 * slot and a fixed CheckoutScreen rendering. The rendering passes a successful calculation, an
 * idle checkout state and no-op callbacks, so it needs no view model or network data.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.presentation.uiState.CalculationSummaryUiState
import com.brilatro.checkout.presentation.uiState.CheckoutUiState
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The RowScope receiver lets this be passed as a row-based content slot such as a button's. The
 * string is read at composition, so the label follows the current locale.
 */
internal val checkoutScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.pay),
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}

/**
 * The summary figures are independent literals, not computed from one another, so changing one
 * leaves the rest as written. Both callbacks ignore their input, so tapping pay or choosing a
 * method does nothing here.
 */
internal val checkoutScreenLambda2: @Composable () -> Unit = {
    CheckoutScreen(
        checkoutType = CheckoutType.Subscribe,
        calculationSummary = CalculationSummaryUiState.CalculationSuccessState(
            CalculationSummary(
                price = 249.0,
                discount = 50.0,
                totalPrice = 249.0,
                vatAmount = 149.0,
                totalPriceWithoutVat = 15.0,
                usedWalletAmount = 22.35,
                walletAmount = 100.2,
                planName = "40-Credits Plan",
                validUntilDate = "28-02-2025",
                bonusCredits = 30.0,
                vatPercentage = 5.0,
                planId = 1,
                validDurationInDays = 1,
                promoCode = "HIMMA",
                promoCodeId = null,
                paymentMethods = listOf(
                    PaymentMethod(
                        id = 1,
                        name = "••••••9012",
                        imageUrl = "",
                    ),
                ),
            ),
        ),
        checkoutUiState = CheckoutUiState.CheckoutIdleState,
        onSuccessCheckout = {},
        clearCheckoutState = {},
        onCheckoutClick = {},
        onChangePaymentMethodClick = {},
    )
}
