/*
 * Draws one payment-method row in a lazy list. The row is selected when its index equals the
 * shared selected index, and a tap stores that index, then reports the method to the caller.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * The caller owns the selected index as a MutableState, so a tap in one row recomposes every row
 * that reads it.
 */
private class PaymentMethodItemsContent(
    private val paymentMethodList: List<PaymentMethod>,
    private val selectedMethodIndex: MutableState<Int>,
    private val onPaymentMethodSelect: (PaymentMethod) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        PaymentMethodItem(
            paymentMethod = paymentMethodList[index],
            isSelected = index == selectedMethodIndex.value,
            onClick = {
                selectedMethodIndex.value = index
                onPaymentMethodSelect(paymentMethodList[index])
            })
        // Every row except the last draws a divider below it.
        if (index < paymentMethodList.lastIndex)
            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
    }

}
