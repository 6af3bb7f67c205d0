/*
 * An (Int) -> Unit function reference whose receiver must be a TopUpsViewModel; invoking it
 * forwards the Int to loadTopUpsCreditsSummary.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel

/** NavHost content lambda used by [ProviderNavHost]. */
internal class TopUpsCreditsSummaryLoader(
    private val receiver: TopUpsViewModel,
) : (Int) -> Unit {
    override fun invoke(credits: Int) {
        receiver.loadTopUpsCreditsSummary(credits)
    }
}
