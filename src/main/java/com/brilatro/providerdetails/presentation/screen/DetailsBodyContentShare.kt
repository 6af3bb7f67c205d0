/*
 * Turns a plain click callback with no arguments into the ShareProviderBranch intent, sending that
 * one event to onEventIntent on each call.
 */
package com.brilatro.providerdetails.presentation.screen

import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent

internal class DetailsBodyContentShare(
    private val onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit,
) : () -> Unit {
  override fun invoke() {
      this.onEventIntent(ProviderBranchDetailsIntentEvent.ShareProviderBranch)
    }
}
