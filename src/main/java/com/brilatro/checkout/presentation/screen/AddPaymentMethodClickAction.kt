/*
 * Function object that forwards every call to the supplied add-payment-method callback.
 */
package com.brilatro.checkout.presentation.screen

internal class AddPaymentMethodClickAction(
    private val onAddPaymentMethodClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAddPaymentMethodClick.invoke()
    }
}
