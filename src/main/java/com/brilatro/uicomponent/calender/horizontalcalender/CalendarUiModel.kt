/*
 * Holds a horizontal calendar strip's state: the selected day and the visible days, with per-day
 * flags and a short weekday label.
 */
package com.brilatro.uicomponent.calender.horizontalcalender

import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class CalendarUiModel(
    val selectedDate: Date,
    val visibleDates: List<Date>
) {

    /**
     * first() and last() throw on an empty list, so visibleDates must hold at least one date when
     * the model is constructed.
     */
    val startDate: Date = visibleDates.first()
    val endDate: Date = visibleDates.last()

    data class Date(
        val date: LocalDate,
        val isSelected: Boolean,
        val isToday: Boolean,
        val isInPast: Boolean
    ) {
        // Narrow day-of-week name
        val day: String = this.date.format(DateTimeFormatter.ofPattern("EEEEE"))
    }
}
