/*
 * Dismiss-button handler for the credit summary sheet; it only closes the sheet.
 */
package com.brilatro.plans.presentation.plans.screens

internal class CreditsSummaryDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
