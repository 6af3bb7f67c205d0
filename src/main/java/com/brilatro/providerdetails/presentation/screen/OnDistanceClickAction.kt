/*
 * Wraps the distance tap as a no-argument function that sends the OnDistanceClick intent to the
 * supplied event callback.
 */
package com.brilatro.providerdetails.presentation.screen

import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent

internal class OnDistanceClickAction(
    private val onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventIntent(ProviderBranchDetailsIntentEvent.OnDistanceClick)
    }

}
