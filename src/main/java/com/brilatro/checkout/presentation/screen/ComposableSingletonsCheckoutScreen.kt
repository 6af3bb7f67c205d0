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
        calculationUiState = CalculationSummaryUiState.CalculationSuccessState(
            CalculationSummary(
                basePrice = 249.0,
                promoDiscount = 50.0,
                totalPrice = 249.0,
                totalVat = 149.0,
                subTotal = 15.0,
                referralDiscount = 22.35,
                discountedBasePrice = 120.0,
                payableAmount = 100.2,
                packageName = "40-Credits Plan",
                validForUser = "28-02-2025",
                totalCredits = 30,
                vatPercentage = 5.0,
                appliedCredits = 1,
                packageDuration = 1,
                appBadgeApplied = "HIMMA",
                paymentMethods = listOf(
                    PaymentMethod(
                        id = 1,
                        imagePlaceHolder = "••••••9012",
                        imageUrl = "",
                    ),
                ),
            ),
        ),
        checkoutUiState = CheckoutUiState.CheckoutIdleState,
        onClickPay = {},
        onSelectPaymentMethod = {},
    )
}
