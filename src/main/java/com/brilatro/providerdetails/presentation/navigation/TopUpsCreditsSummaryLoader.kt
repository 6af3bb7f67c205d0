/*
 * An (Int) -> Unit function reference whose receiver must be a TopUpsViewModel; invoking it
 * forwards the Int to loadTopUpsCreditsSummary, and the FunctionReferenceImpl arguments describe
 * that method.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** NavHost content lambda used by [ProviderNavHost]. */
internal class TopUpsCreditsSummaryLoader(
    receiver: Any,
) : (Int) -> Unit, FunctionReferenceImpl(1, receiver, TopUpsViewModel::class.java, "loadTopUpsCreditsSummary", "loadTopUpsCreditsSummary(I)V", 0) {
    override fun invoke(p1: Int) {
        (receiver as TopUpsViewModel).loadTopUpsCreditsSummary(p1)
    }
}
