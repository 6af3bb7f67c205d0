package com.brilatro.checkout.presentation.screen

/**
 * Callback object with an empty body, so calls change nothing.
 */
private object CheckoutScreenNoOpAction6 : () -> Unit {
    override fun invoke() = Unit
}
