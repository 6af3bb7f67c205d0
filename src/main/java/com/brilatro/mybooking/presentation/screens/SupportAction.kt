/*
 * Calls onDismiss before onSupportClicked on each call, the same dismiss-then-act order the other
 * actions keep.
 */
package com.brilatro.mybooking.presentation.screens

private class SupportAction(
    private val onDismiss: () -> Unit,
    private val onSupportClicked: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        onDismiss()
        onSupportClicked()
    }
}
