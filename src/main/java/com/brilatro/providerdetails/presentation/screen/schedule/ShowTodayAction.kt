/*
 * Builds a callback that sets moveToDate to the current system date on each call.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal fun showTodayAction(moveToDate: MutableState<LocalDate?>) = {
    moveToDate.value = LocalDate.now()
}
