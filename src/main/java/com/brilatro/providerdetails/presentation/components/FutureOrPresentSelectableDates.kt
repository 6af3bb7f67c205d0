/*
 * Limits a Material3 date picker to today onward. The picker passes each day as its UTC midnight,
 * so today's equal value stays selectable.
 */
package com.brilatro.providerdetails.presentation.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
object FutureOrPresentSelectableDates: SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return utcTimeMillis >= LocalDate.now().toEpochMilli()
    }

    override fun isSelectableYear(year: Int): Boolean {
        return year >= LocalDate.now().year
    }}
