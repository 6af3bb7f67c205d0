/*
 * Lays out the bottom payment area of checkout: a full-width divider, a row with a VAT-inclusive
 * label and the formatted total, and a pay button. It also holds a themed wrapper that draws
 * CheckoutScreenRoot with empty callbacks, and a helper that writes a chosen payment method into
 * caller-owned Compose state. The pay section holds no state of its own. The total arrives as a
 * separate parameter, and the checkout UI state only decides whether the button shows loading.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkout.presentation.uiState.CheckoutUiState
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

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
                text = {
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
