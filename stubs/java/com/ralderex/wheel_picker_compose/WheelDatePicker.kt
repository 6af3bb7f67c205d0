/*
 * Stand-in for the wheel picker compose library (com.ralderex.wheel_picker_compose), written for
 * this build from the app's callers. WheelDatePicker shows three wheels, day, month and year, and
 * reports the whole date through onSnappedDate each time one of them settles. The day wheel only
 * offers the days of the chosen month; when the month or year changes, a day past the month's end
 * becomes its last day.
 */
package com.ralderex.wheel_picker_compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.ralderex.wheel_picker_compose.core.SelectorProperties
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.ralderex.wheel_picker_compose.core.WheelTextPicker
import java.time.LocalDate
import java.time.Month
import java.util.Locale

@Composable
fun WheelDatePicker(
    modifier: Modifier = Modifier,
    startDate: LocalDate = LocalDate.now(),
    yearsRange: IntRange = (startDate.year - 100)..(startDate.year + 100),
    size: DpSize = DpSize(256.dp, 128.dp),
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedDate: (snappedDate: LocalDate) -> Unit = {},
) {
    var date by remember { mutableStateOf(startDate) }
    val years = remember(yearsRange) { yearsRange.toList() }
    val months = remember {
        Month.values().map { it.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()) }
    }
    val wheelSize = DpSize(size.width / 3, size.height)

    fun snapTo(newDate: LocalDate) {
        date = newDate
        onSnappedDate(newDate)
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Made anew for each month, so the day wheel never offers a day the month lacks.
        key(date.year, date.monthValue) {
            WheelTextPicker(
                startIndex = date.dayOfMonth - 1,
                size = wheelSize,
                texts = (1..date.lengthOfMonth()).map { it.toString() },
                rowCount = rowCount,
                style = textStyle,
                color = textColor,
                selectorProperties = selectorProperties,
                onScrollFinished = { index ->
                    snapTo(date.withDayOfMonth(index + 1))
                    null
                },
            )
        }
        WheelTextPicker(
            startIndex = date.monthValue - 1,
            size = wheelSize,
            texts = months,
            rowCount = rowCount,
            style = textStyle,
            color = textColor,
            selectorProperties = selectorProperties,
            onScrollFinished = { index ->
                // withMonth keeps a valid day: 31 March to February gives the 28th or 29th.
                snapTo(date.withMonth(index + 1))
                null
            },
        )
        WheelTextPicker(
            startIndex = years.indexOf(date.year).coerceAtLeast(0),
            size = wheelSize,
            texts = years.map { it.toString() },
            rowCount = rowCount,
            style = textStyle,
            color = textColor,
            selectorProperties = selectorProperties,
            onScrollFinished = { index ->
                snapTo(date.withYear(years[index]))
                null
            },
        )
    }
}
