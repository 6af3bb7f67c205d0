/*
 * Empty callback object; calling it has no effect at all.
 */
package com.brilatro.checkout.presentation.screen

private object CheckoutScreenNoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
