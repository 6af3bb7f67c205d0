/*
 * Handles the date picker's result: a non-null date updates both the stored LocalDate and its
 * dd/MM/yyyy display text, and the overlay closes in every case.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class FilterBodyDateSelectedAction(
    private val dateValue: MutableState<LocalDate>,
    private val dateText: MutableState<String>,
    private val displayDateOverlay: MutableState<Boolean>
) :
    (LocalDate?) -> Unit {
    override fun invoke(date: LocalDate?) {
        if (date != null) {
            dateValue.value = date
            dateText.value = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }
        displayDateOverlay.value = false
    }
}
