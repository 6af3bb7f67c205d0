/*
 * Draws the pay-by-card list item. Its trailing box shows as selected when the selected method id
 * is 0, and a click reports null as the method.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilatro.checkout.presentation.component.PayByCardComponent
import com.brilatro.plans.domain.entity.PaymentMethod

private class PayByCardItemContent(
    private val selectedPaymentMethodId: Int,
    private val onPaymentMethodSelect: (PaymentMethod?) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PayByCardComponent(
            showDivider = true,
            actionContent = { SelectableBox(selectedPaymentMethodId == 0) },
            onClick = remember(onPaymentMethodSelect) { { onPaymentMethodSelect(null) } }
        )
    }
}
