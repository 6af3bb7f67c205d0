/*
 * Callback object that ignores every call and returns Unit immediately.
 */
package com.brilatro.checkout.presentation.screen

private object CheckoutScreenNoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
