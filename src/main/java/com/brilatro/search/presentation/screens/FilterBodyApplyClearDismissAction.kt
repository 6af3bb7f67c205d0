/*
 * Runs the clear callback and then the dismiss callback, in that order, on each invocation.
 */
package com.brilatro.search.presentation.screens

class FilterBodyApplyClearDismissAction(
    private val onApplyClearClicked: () -> Unit,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onApplyClearClicked.invoke()
        onDismiss.invoke()
    }
}
