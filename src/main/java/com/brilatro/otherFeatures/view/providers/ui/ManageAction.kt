/*
 * Runs onDismiss first, then the fragment's onMangeClick handler, as one zero-argument action.
 */
package com.brilatro.otherFeatures.view.providers.ui

internal class ManageAction(
    private val onDismiss: () -> Unit,
    private val fragment: ProvidersFragment,
) : Function0<Unit> {

    override operator fun invoke() {
        onDismiss()
        fragment.onMangeClick()
    }
}
