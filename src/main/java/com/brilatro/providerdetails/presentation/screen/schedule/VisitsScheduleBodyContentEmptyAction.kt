/*
 * Provides a shared lambda that does nothing, for any parameter needing an empty callback.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

internal val visitsScheduleBodyContentEmptyAction = {}
