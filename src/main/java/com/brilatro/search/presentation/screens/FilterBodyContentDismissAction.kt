/*
 * Wraps a dismiss callback as a function object that forwards every invocation to it.
 */
package com.brilatro.search.presentation.screens

class FilterBodyContentDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
