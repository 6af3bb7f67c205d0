/*
 * Function object that forwards each invocation to the given dismiss callback.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

private class BodyContentDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
