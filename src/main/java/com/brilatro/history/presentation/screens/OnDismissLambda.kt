/*
 * Wraps a dismiss callback in a class implementing a function type.
 */
package com.brilatro.history.presentation.screens

internal class OnDismissLambda(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
