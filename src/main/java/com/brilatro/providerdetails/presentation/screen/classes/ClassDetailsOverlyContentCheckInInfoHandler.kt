/*
 * Singleton check-in info callback whose invoke discards the BookClassCheckInInfo it receives and
 * does nothing.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo

internal object ClassDetailsOverlyContentCheckInInfoHandler : (BookClassCheckInInfo) -> Unit {
    override fun invoke(it: BookClassCheckInInfo) {
        // No-op
    }
}
