/*
 * No-argument function reference bound to a TopUpsViewModel receiver; invoking it calls
 * clearError, and the FunctionReferenceImpl arguments describe that method.
 */
package com.brilatro.providerdetails.presentation.navigation

import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** NavHost content lambda used by [ProviderNavHost]. */
internal class ClearTopUpsErrorAction(
    receiver: Any,
) : () -> Unit, FunctionReferenceImpl(0, receiver, TopUpsViewModel::class.java, "clearError", "clearError()V", 0) {
    override fun invoke() {
        (receiver as TopUpsViewModel).clearError()
    }
}
