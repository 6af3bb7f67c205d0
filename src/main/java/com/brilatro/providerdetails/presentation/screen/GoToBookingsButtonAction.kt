/*
 * Sends the same GoToBookings intent as OnGoToBookingsAction to the event callback whenever the
 * bookings button action is invoked.
 */
package com.brilatro.providerdetails.presentation.screen

import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent

internal class GoToBookingsButtonAction(
    private val onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventIntent(ProviderBranchDetailsIntentEvent.GoToBookings)
    }
}
