/*
 * Shows VisitsScheduleBodyContent with fixed sample data, so the schedule body can be previewed
 * without loading anything. It passes a success state holding four classes that share a title,
 * date and duration but differ in start time, time-of-day period and booking state. Its callbacks
 * are empty, so taps in the preview do nothing.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import androidx.compose.runtime.Composable
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.utils.TimeOfDay

/**
 * Builds all of its input inline and takes no parameters. The unnamed empty lambda fills the
 * parameter that follows classesUiState, and the two-argument onClassSelected callback ignores
 * both arguments.
 */
@NightMode
@Composable
fun VisitsScheduleBodyContentPreview() {
    // Each TimeOfDay value used here (MORNING, AFTERNOON, EVENING, NIGHT) appears exactly once.
    // Only the 11:00 PM class is BOOKED, so DEFAULT and BOOKED states show side by side.
    VisitsScheduleBodyContent(
        titleResId = R.string.select_time,
        classesUiState = DataRetrieveUiState.SuccessUiState(
            listOf(
                BranchClass(
                    id = 1,
                    name = "Cross-fit theory (WOD)",
                    classDate = "Mar27, 2024",
                    classTime = "7:00 AM",
                    timeOfDay = TimeOfDay.MORNING,
                    durationInMinutes = 3,
                    status = ClassState.DEFAULT
                ),
                BranchClass(
                    id = 1,
                    name = "Cross-fit theory (WOD)",
                    classDate = "Mar27, 2024",
                    classTime = "12:00 PM",
                    timeOfDay = TimeOfDay.AFTERNOON,
                    durationInMinutes = 3,
                    status = ClassState.DEFAULT
                ),
                BranchClass(
                    id = 1,
                    name = "Cross-fit theory (WOD)",
                    classDate = "Mar27, 2024",
                    classTime = "6:00 PM",
                    timeOfDay = TimeOfDay.EVENING,
                    durationInMinutes = 3,
                    status = ClassState.DEFAULT
                ),
                BranchClass(
                    id = 1,
                    name = "Cross-fit theory (WOD)",
                    classDate = "Mar27, 2024",
                    classTime = "11:00 PM",
                    timeOfDay = TimeOfDay.NIGHT,
                    durationInMinutes = 3,
                    status = ClassState.BOOKED
                )
            )
        ),
        {},
        onClassSelected = { _, _ ->

        }
    )
}
