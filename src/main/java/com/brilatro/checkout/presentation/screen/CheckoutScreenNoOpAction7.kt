package com.brilatro.checkout.presentation.screen

/**
 * No-op callback object that returns Unit and touches no state.
 */
private object CheckoutScreenNoOpAction7 : () -> Unit {
    override fun invoke() = Unit
}
