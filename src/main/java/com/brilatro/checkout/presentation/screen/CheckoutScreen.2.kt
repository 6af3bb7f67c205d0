/*
 * Draws the checkout screen's loading placeholder as a fixed column of shimmer boxes, and offers a
 * helper that reads the selected payment method from a state holder. The layout takes no data, and
 * callers only pass a modifier, which is extended with the column's padding.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing156
import com.brilatro.uicomponent.foundation.sizing.sizing168
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing80
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.shimmer.ShimmerBox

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
