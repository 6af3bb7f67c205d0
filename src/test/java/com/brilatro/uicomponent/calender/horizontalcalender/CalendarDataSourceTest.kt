/*
 * Checks CalendarDataSource.getData: a start date expands to its Monday-to-Sunday week, and the
 * last selected date is kept as selectedDate whether or not it lies in that week.
 */
package com.brilatro.uicomponent.calender.horizontalcalender

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class CalendarDataSourceTest {

    private val dataSource = CalendarDataSource()

    @Test
    fun aStartDateGivesItsMondayToSundayWeekWithOnlyTheLastSelectedDateMarked() {
        // 13 March 2024 is a Wednesday, so its week runs 11 to 17.
        val wednesday = LocalDate.of(2024, 3, 13)
        val model = dataSource.getData(startDate = wednesday, lastSelectedDate = wednesday)

        assertEquals((11..17).map { LocalDate.of(2024, 3, it) }, model.visibleDates.map { it.date })
        assertEquals(listOf(wednesday), model.visibleDates.filter { it.isSelected }.map { it.date })
        assertEquals(wednesday, model.selectedDate.date)
    }

    @Test
    fun theArrowStepsReachThePreviousAndNextWeekAndKeepTheSelection() {
        val selected = LocalDate.of(2024, 3, 13)
        val week = dataSource.getData(startDate = selected, lastSelectedDate = selected)

        // Monday 11 minus one day is Sunday 10, in the week of 4 to 10; Sunday 17 plus two is
        // Tuesday 19, in the week of 18 to 24, which holds no selected date.
        val previous = dataSource.getData(week.startDate.date.minusDays(1), selected)
        val next = dataSource.getData(week.endDate.date.plusDays(2), selected)

        assertEquals(LocalDate.of(2024, 3, 4), previous.startDate.date)
        assertEquals(LocalDate.of(2024, 3, 18), next.startDate.date)
        assertEquals(selected, next.selectedDate.date)
        assertEquals(0, next.visibleDates.count { it.isSelected })
    }
}
