/*
 * Top-up action for a dialog: runs onDismiss first, then the fragment's top-up handler.
 */
package com.brilatro.otherFeatures.view.providers.ui

internal class TopUpAction(
    private val onDismiss: () -> Unit,
    private val fragment: ProvidersFragment,
) : Function0<Unit> {

    override operator fun invoke() {
        onDismiss()
        fragment.onTopUpClick()
    }
}
