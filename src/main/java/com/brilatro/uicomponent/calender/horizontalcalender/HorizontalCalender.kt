/*
 * Shows a one-row strip of dates between previous and next arrow buttons and reports dates to the
 * caller through onDateSelected. HorizontalCalender holds a CalendarUiModel in remembered
 * state. It builds that model from CalendarDataSource with today selected, and replaces it when an
 * arrow is pressed or when moveToDate changes. Content lays out the model's visibleDates in
 * equal-width cells, and ContentItem draws each cell and highlights the selected one. Tapping a
 * cell sends its date straight to the caller and does not change the held model, so the highlight
 * moves only through moveToDate.
 */
package com.brilatro.uicomponent.calender.horizontalcalender

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale

/**
 * Preview that passes today as moveToDate and a listener that ignores every date.
 */
@Composable
@Preview
fun HorizontalCalenderPreview() {
    AppTheme {
        HorizontalCalender(moveToDate = LocalDate.now()) {

        }
    }
}


@Composable
fun HorizontalCalender(
    modifier: Modifier = Modifier,
    moveToDate: LocalDate? = null,
    onDateSelected: (CalendarUiModel.Date) -> Unit,
) {
    // This is not remembered, so a new data source is made on each recomposition; the remember
    // block below reads it only on first composition.
    val dataSource = CalendarDataSource()

    // we use `mutableStateof` and `remember` inside composable function to schedules recomposition
    var calendarUiModel by remember {
        // Starts with today as the selected date, and remember keeps later assignments across
        // recompositions.
        mutableStateOf(dataSource.getData(lastSelectedDate = dataSource.today))
    }

    // Keyed on Unit, so this runs once when the calendar enters composition and hands the caller
    // the initial selected date.
    LaunchedEffect(Unit, block = {
        onDateSelected(calendarUiModel.selectedDate)
    })

    // Keyed on moveToDate, so it runs again whenever the caller passes a different date; a null
    // value changes nothing and calls no listener.
    LaunchedEffect(moveToDate, block = {
        moveToDate?.let {
            val date = dataSource.toItemUiModel(it, isSelected = true)

            // Only the visible entry whose date equals moveToDate is marked as selected, and all
            // others are cleared. For example, with visible dates Mar 10 to Mar 16 and moveToDate
            // Mar 12, only Mar 12 is highlighted. If moveToDate is outside the visible dates,
            // selectedDate still changes but no cell is highlighted.
            calendarUiModel = calendarUiModel.copy(
                selectedDate = date,
                visibleDates = calendarUiModel.visibleDates.map {
                    it.copy(
                        isSelected = it.date.isEqual(date.date)
                    )
                },
            )
            // Reads the model just assigned, so the caller receives the new selected date.
            onDateSelected(calendarUiModel.selectedDate)
        }
    })

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left arrow: asks for data starting the day before the first visible date, so a start of
        // Mar 10 becomes Mar 9, and passes the current selected date along as lastSelectedDate.
        IconButton(
            modifier = Modifier.size(sizing32),
            onClick = {
                val firstDate = calendarUiModel.startDate.date
                val startDate = firstDate.minusDays(1)
                calendarUiModel = dataSource.getData(
                    startDate = startDate,
                    lastSelectedDate = calendarUiModel.selectedDate.date
                )
            }) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = "previous",
                tint = MaterialTheme.onePassColorsPalette.neutral400
            )
        }

        // Weight lets the date row take all the width left between the two arrow buttons.
        Content(
            modifier = Modifier.weight(weight = 1f),
            data = calendarUiModel,
            onDateClickListener = onDateSelected
        )

        // Right arrow: asks for data starting two days after the last visible date, so an end of
        // Mar 16 becomes Mar 18; the selected date is passed along the same way as for the left
        // arrow.
        IconButton(
            modifier = Modifier.size(sizing32),
            onClick = {
                val lastDate = calendarUiModel.endDate.date
                val startDate = lastDate.plusDays(2)
                calendarUiModel = dataSource.getData(
                    startDate = startDate,
                    lastSelectedDate = calendarUiModel.selectedDate.date
                )
            }) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "next",
                tint = MaterialTheme.onePassColorsPalette.neutral400
            )
        }
    }
}

@Composable
fun Content(
    modifier: Modifier,
    data: CalendarUiModel,
    onDateClickListener: (CalendarUiModel.Date) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each date gets weight 1f, so all cells share the row width equally and appear in the
        // order of visibleDates.
        data.visibleDates.forEach {
            ContentItem(
                modifier = Modifier.weight(weight = 1f),
                date = it,
                onClickListener = onDateClickListener
            )
        }
    }
}

@Composable
fun ContentItem(
    modifier: Modifier,
    date: CalendarUiModel.Date,
    onClickListener: (CalendarUiModel.Date) -> Unit
) {
    // Because clickable comes after padding, the outer 2.dp by 4.dp gap around each cell does not
    // respond to taps.
    Box(
        modifier = modifier
            .padding(horizontal = spacing2, vertical = spacing4)
            .clickable {
                onClickListener.invoke(date)
            },
    ) {
        Column(modifier = Modifier.padding(spacing4)) {
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(spacing4),
                text = date.day.uppercase(),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                color = MaterialTheme.onePassColorsPalette.neutral700,
            )
            Spacer(modifier = Modifier.size(spacing8))
            Text(
                // formatted with the default locale so local digits are shown
                text = NumberFormat.getInstance(Locale.getDefault())
                    .format(date.date.dayOfMonth)
                ,
                style = MaterialTheme.onePassTypography.caption1Regular,
                textAlign = TextAlign.Center,
                color = when {
                    // A selected date uses base text on a primary700 pill, and an unselected date
                    // uses neutral700 text on a transparent background.
                    date.isSelected -> {
                        MaterialTheme.onePassColorsPalette.base
                    }

                    else -> {
                        MaterialTheme.onePassColorsPalette.neutral700
                    }
                },
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .background(
                        color = when {
                            // The background comes before the padding, so the pill covers the
                            // padded area. Selected cells use spacing8 horizontal padding instead
                            // of spacing4, which widens the pill, while the vertical padding stays
                            // spacing4.
                            date.isSelected -> {
                                MaterialTheme.onePassColorsPalette.primary700
                            }

                            else -> Color.Transparent
                        }, shape = MaterialTheme.shapes.extraLarge
                    )
                    .padding(
                        if (date.isSelected) spacing8
                        else spacing4,
                        spacing4
                    ),
            )
        }
    }
}
