/*
 * Provides a second, separate no-op lambda that does nothing when invoked by callers.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

internal val visitsScheduleBodyContentEmptyAction2 = {}
