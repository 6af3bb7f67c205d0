/*
 * Callback object whose invocation does nothing and returns Unit directly.
 */
package com.brilatro.checkout.presentation.screen

private object CheckoutScreenNoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
