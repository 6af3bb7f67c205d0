/*
 * Boolean callback object that ignores its argument and does nothing.
 */
package com.brilatro.checkout.presentation.screen

private object CheckoutScreenNoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
