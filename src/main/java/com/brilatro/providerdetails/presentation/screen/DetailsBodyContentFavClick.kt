/*
 * Turns a plain click callback with no arguments into the ToggleFavClick intent, sending that one
 * event to onEventIntent on each call.
 */
package com.brilatro.providerdetails.presentation.screen

import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent

internal class DetailsBodyContentFavClick(
    private val onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit,
) : () -> Unit {
  override fun invoke() {
      this.onEventIntent(ProviderBranchDetailsIntentEvent.ToggleFavClick)
    }
}
