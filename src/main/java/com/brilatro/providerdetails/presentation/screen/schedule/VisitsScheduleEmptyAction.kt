/*
 * Holds one shared no-op lambda for callers needing a callback that does nothing.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

internal val visitsScheduleEmptyAction = {}
