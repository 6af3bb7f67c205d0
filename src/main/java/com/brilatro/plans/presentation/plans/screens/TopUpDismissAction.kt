/*
 * Dismiss-button handler for the top-up sheet; it only closes the sheet.
 */
package com.brilatro.plans.presentation.plans.screens

internal class TopUpDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
