/*
 * Builds a callback that sets the showCalender state to true on each call.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import androidx.compose.runtime.MutableState

internal fun showCalenderAction(showCalender: MutableState<Boolean>) = { showCalender.value = true }
