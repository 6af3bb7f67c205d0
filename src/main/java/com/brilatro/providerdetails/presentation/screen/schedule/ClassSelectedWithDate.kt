/*
 * Adapts a two-argument class callback to one argument: each selection reads selectedDate at call
 * time, not creation time, and passes its LocalDate, or null when no date is selected.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.uicomponent.calender.horizontalcalender.CalendarUiModel
import java.time.LocalDate

internal fun classSelectedWithDate(
    onClassSelected: (BranchClass, LocalDate?) -> Unit,
    selectedDate: MutableState<CalendarUiModel.Date?>
) = { branchClass: BranchClass ->
    val date = selectedDate.value
    onClassSelected(branchClass, date?.date)
}
