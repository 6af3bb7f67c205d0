/*
 * Wraps the dismiss callback as a function object that forwards every invocation to it unchanged.
 */
package com.brilatro.home.presentation.screens

private class DismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
