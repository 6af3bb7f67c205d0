/*
 * Singleton function object that accepts a BookClassCheckInInfo and discards it, so calling it
 * changes no state.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo

// No-op default check-in callback.
@Suppress("UNUSED")
internal object ClassDetailsOverlayLambda11 : (BookClassCheckInInfo) -> Unit {
    override fun invoke(it: BookClassCheckInInfo) { }
}
