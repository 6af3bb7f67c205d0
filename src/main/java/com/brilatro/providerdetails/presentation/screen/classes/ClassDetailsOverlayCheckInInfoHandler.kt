/*
 * Accepts a BookClassCheckInInfo and ignores it, filling a required callback slot without any
 * reaction.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo

internal object ClassDetailsOverlayCheckInInfoHandler : (BookClassCheckInInfo) -> Unit {
    override fun invoke(it: BookClassCheckInInfo) {
        // No-op
    }
}
