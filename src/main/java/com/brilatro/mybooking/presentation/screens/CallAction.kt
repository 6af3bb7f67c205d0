/*
 * Calls onDismiss, then hands the number unchanged to onCallClicked.
 */
package com.brilatro.mybooking.presentation.screens

private class CallAction(
    private val onDismiss: () -> Unit,
    private val onCallClicked: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(number: String) {
        onDismiss()
        onCallClicked(number)
    }
}
