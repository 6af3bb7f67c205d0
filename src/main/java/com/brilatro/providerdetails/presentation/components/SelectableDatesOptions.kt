/*
 * Converts a date to epoch milliseconds at its UTC midnight.
 */
package com.brilatro.providerdetails.presentation.components

import java.time.LocalDate
import java.time.ZoneOffset

fun LocalDate.toEpochMilli(): Long {
    return this.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}
