/*
 * Reads the filter sheet's Compose state when invoked, builds a SearchFilterInfo from it for the
 * apply callback, and then dismisses the sheet.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState

import com.brilatro.home.domain.entity.SortType
import com.brilatro.search.domain.entity.ClassCreditsFilter
import com.brilatro.search.domain.entity.SearchFilterInfo

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class FilterBodyApplyFilterAction(
    private val selectedSort: MutableState<SortType?>,
    private val isAvailableNow: MutableState<Boolean>,
    private val startHour: MutableState<Float>,
    private val endHour: MutableState<Float>,
    private val selectedCreditsOptions: MutableState<List<ClassCreditsFilter>>,
    private val onApplyFilterClicked: (SearchFilterInfo?) -> Unit,
    private val onDismiss: () -> Unit,
    private val dateValue: MutableState<LocalDate>
) : () -> Unit {
    override fun invoke() {
        // Only report a filter when something differs from the defaults
        val shouldApply = selectedSort.value != null ||
                isAvailableNow.value ||
                dateValue.value != LocalDate.now() ||
                startHour.value > 1 ||
                endHour.value < 23 ||
                selectedCreditsOptions.value.isNotEmpty()

        // For example, no sort, not available now, today's date, start hour 1, end hour 23 and no
        // credits leave the apply callback uncalled; a start hour below 1 counts as default in the
        // same way.
        if (shouldApply) {
            // The date is sent as yyyy-MM-dd text, while the start and end hours go on as raw
            // floats.
            onApplyFilterClicked.invoke(
                SearchFilterInfo(
                    sortType = selectedSort.value,
                    creditsFilter = selectedCreditsOptions.value,
                    isOpenNowOnly = isAvailableNow.value,
                    date = dateValue.value
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                    timeFrom = startHour.value,
                    timeTo = endHour.value
                )
            )
        }
        // Dismissal runs whether or not a filter was reported.
        onDismiss.invoke()
    }
}
