/*
 * A no-argument callable that sends the GoToBookings intent to the supplied event callback each
 * time it is invoked.
 */
package com.brilatro.providerdetails.presentation.screen

import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent

internal class OnGoToBookingsAction(
    private val onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventIntent(ProviderBranchDetailsIntentEvent.GoToBookings)
    }
}
