/*
 * Function object that forwards each call to the given back-press callback.
 */
package com.brilatro.checkout.presentation.screen

private class CheckoutScreenBackPressedAction(
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackPressed.invoke()
    }
}
