/*
 * Wraps a get-help click callback in a class implementing a function type.
 */
package com.brilatro.history.presentation.screens

internal class OnGetHelpClickedLambda(private val onGetHelpClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onGetHelpClicked()
    }
}
