/*
 * No-argument function reference bound to a TopUpsViewModel receiver; invoking it calls
 * clearError.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel

/** NavHost content lambda used by [ProviderNavHost]. */
internal class ClearTopUpsErrorAction(
    private val receiver: TopUpsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.clearError()
    }
}
