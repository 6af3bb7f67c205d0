/*
 * Wraps a back-press callback as a function object that forwards each call unchanged.
 */
package com.brilatro.checkout.presentation.screen

private class BackPressAction(
    private val onBackPressed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBackPressed()
    }
}
