package com.brilatro.checkout.presentation.screen

/**
 * Placeholder callback object; every call returns Unit with no effect.
 */
private object CheckoutScreenNoOpAction5 : () -> Unit {
    override fun invoke() = Unit
}
