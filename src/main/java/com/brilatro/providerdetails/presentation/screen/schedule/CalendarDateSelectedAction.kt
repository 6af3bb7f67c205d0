/*
 * Builds a date-selection handler that stores the picked calendar date in selectedDate, copies its
 * LocalDate into moveToDate, then passes that date to onDateSelected as a yyyy-MM-dd string
 * formatted with an English locale.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import androidx.compose.runtime.MutableState
import com.brilatro.uicomponent.calender.horizontalcalender.CalendarUiModel
import com.brilatro.utils.toFormattedDate
import java.time.LocalDate
import java.util.Locale

internal fun calendarDateSelectedAction(
    onDateSelected: (String) -> Unit,
    selectedDate: MutableState<CalendarUiModel.Date?>,
    moveToDate: MutableState<LocalDate?>
) = { date: CalendarUiModel.Date ->
    selectedDate.value = date
    moveToDate.value = date.date
    onDateSelected(date.date.toFormattedDate("yyyy-MM-dd", Locale("en")))
}
