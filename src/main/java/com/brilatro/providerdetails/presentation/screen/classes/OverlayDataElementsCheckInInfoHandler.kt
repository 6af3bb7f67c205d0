/*
 * Consumes a BookClassCheckInInfo without effect, so callers can pass a handler where none is
 * needed.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo

internal object OverlayDataElementsCheckInInfoHandler : (BookClassCheckInInfo) -> Unit {
    override fun invoke(it: BookClassCheckInInfo) {
        // No-op
    }
}
