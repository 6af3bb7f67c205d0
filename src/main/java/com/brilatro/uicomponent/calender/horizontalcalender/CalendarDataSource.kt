/*
 * Builds the CalendarUiModel that HorizontalCalender shows: one week, Monday to Sunday, around a
 * start date, with the last selected date marked. A start date anywhere in a week gives that whole
 * week, so the arrows' "day before the first" and "two days after the last" land in the previous
 * and next week.
 */
package com.brilatro.uicomponent.calender.horizontalcalender

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class CalendarDataSource {

    val today: LocalDate
        get() = LocalDate.now()

    fun getData(startDate: LocalDate = today, lastSelectedDate: LocalDate): CalendarUiModel {
        val firstDayOfWeek = startDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val visibleDates = (0L until 7L).map { firstDayOfWeek.plusDays(it) }
        return CalendarUiModel(
            selectedDate = toItemUiModel(lastSelectedDate, isSelected = true),
            visibleDates = visibleDates.map { toItemUiModel(it, it.isEqual(lastSelectedDate)) },
        )
    }

    fun toItemUiModel(date: LocalDate, isSelected: Boolean): CalendarUiModel.Date {
        val today = today
        return CalendarUiModel.Date(
            date = date,
            isSelected = isSelected,
            isToday = date.isEqual(today),
            isInPast = date.isBefore(today),
        )
    }
}
