/*
 * Function object that writes the chosen payment method into a Compose state holder, so
 * composables reading that state recompose with it.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.runtime.MutableState
import com.brilatro.plans.domain.entity.PaymentMethod

private class ShowPaymentInfoAction(
    private val showPaymentInfoState: MutableState<PaymentMethod?>,
) : (PaymentMethod) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod) {
        showPaymentInfoState.value = paymentMethod
    }
}
