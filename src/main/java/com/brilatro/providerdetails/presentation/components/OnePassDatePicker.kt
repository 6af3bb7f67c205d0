/*
 * Shows a date picker inside an overlay and returns the chosen date through onDismiss on every
 * exit path. The Today and Tomorrow buttons report a fixed date at once. Tapping a calendar day
 * reports that day when the selection changes. Closing the overlay reports whatever is selected
 * then, which can be null.
 */
package com.brilatro.providerdetails.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.utils.toLocaleDate
import java.time.Instant
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnePassDatePicker(
    initDate: Long = Instant.now().toEpochMilli(),
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    isDismissable: Boolean = false,
    onDismiss: (date: LocalDate?) -> Unit
) {
    // The state is remembered across recompositions, so initDate only seeds the first composition
    // and later changes to it are ignored.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initDate,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = selectableDates
    )
    var isFirstTime by remember {
        mutableStateOf(true)
    }

    // The initial selection must not dismiss the picker; only later changes do.
    LaunchedEffect(key1 = datePickerState.selectedDateMillis) {
        // The effect runs once on entry, keyed by the initial millis, so that first pass only
        // clears the flag. After that it reruns only when selectedDateMillis changes. For example,
        // opening on today and tapping a day three days later reports that LocalDate. Tapping the
        // day that is already selected leaves the key unchanged and reports nothing.
        if (!isFirstTime) {
            // A cleared selection passes through as a null LocalDate.
            onDismiss(datePickerState.selectedDateMillis?.toLocaleDate())
        } else {
            isFirstTime = false
        }
    }

    Overlay(
        overlayContentModel = OverlayContentModel(
            isCloseButtonVisible = false,
            extraElements = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = spacing16),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(spacing8)
                    ) {
                        // Quick choices bypass the picker state, so the calendar selection is left
                        // as it was and onDismiss gets LocalDate.now() directly.
                        OnePassOutlinedButton(
                            modifier = Modifier
                                .height(sizing048)
                                .weight(1f),
                            onClick = {
                                onDismiss(LocalDate.now())
                            }
                        ) {
                            Text(text = "Today")
                        }
                        // Tomorrow is computed from the current local date plus one day at the
                        // moment of the click.
                        OnePassOutlinedButton(
                            modifier = Modifier
                                .height(sizing048)
                                .weight(1f),
                            onClick = {
                                onDismiss(LocalDate.now().plusDays(1))
                            }
                        ) {
                            Text(text = "Tomorrow")
                        }
                    }

                    // Only the selected-day colors are overridden; every other picker color keeps
                    // the Material default.
                    val datePickerColors = DatePickerDefaults.colors().copy(
                        selectedDayContainerColor = MaterialTheme.onePassColorsPalette.primary700,
                        selectedDayContentColor = MaterialTheme.onePassColorsPalette.base
                    )

                    // With the title, headline and mode toggle hidden, the calendar grid is the
                    // only input, matching DisplayMode.Picker in the state.
                    DatePicker(
                        state = datePickerState,
                        title = null,
                        headline = null,
                        showModeToggle = false,
                        colors = datePickerColors
                    )
                }
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            isDraggable = isDismissable,
            stopTouchOutside = !isDismissable
        ),
        onDismiss = {
            onDismiss(datePickerState.selectedDateMillis?.toLocaleDate())
        }
    )
}

/**
 * The preview renders the picker with today selected inside the app theme, and its callback does
 * nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun OnePassDatePickerPreview() {
    AppTheme {
        OnePassDatePicker(
            selectableDates = DatePickerDefaults.AllDates,
            onDismiss = {}
        )
    }
}
