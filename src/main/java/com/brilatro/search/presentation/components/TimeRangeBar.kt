/*
 * Draws a slider for picking a range of hours in the day, with the start and end hours shown as
 * labels below it. The slider keeps its own remembered range and updates it on every drag. It then
 * passes the new ends to onRangeChange. Both labels read that same state, so they change as the
 * thumbs move.
 */
package com.brilatro.search.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brilatro.uicomponent.formatHourAmPm
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun TimeRangeBar(
    startHour: Float,
    endHour: Float,
    onRangeChange: (Float, Float) -> Unit,
    modifier: Modifier = Modifier,
    activeColor: Color = MaterialTheme.onePassColorsPalette.secondary300,
    inactiveColor: Color = MaterialTheme.onePassColorsPalette.neutral100
) {
    // startHour and endHour only set the first value of this state. remember has no keys, so if
    // the caller later passes new values, the thumbs do not move to them.
    var range by remember { mutableStateOf(startHour..endHour) }

    Column(
        modifier = modifier
            .padding(horizontal = spacing2, vertical = spacing16)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The local range is updated before the callback runs, so the thumbs and labels follow the
        // drag even if the caller does nothing with it. steps counts the stops between the two
        // ends, so 22 stops split the span from 1 to 24 into 23 gaps of one hour each.
        RangeSlider(
            value = range,
            onValueChange = {
                range = it
                onRangeChange(it.start, it.endInclusive)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing16),
            valueRange = 1f..24f,
            steps = 22,
            colors = SliderDefaults.colors(
                thumbColor = activeColor,
                activeTrackColor = activeColor,
                inactiveTrackColor = inactiveColor
            )
        )
    // Labels
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The Row holding these labels sits inside the Column, below the slider, so it shares
        // the caller's modifier and the padding. This label shows the left thumb's value.
        Text(
            text = formatHourAmPm(range.start, false),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.caption1Regular
        )
        // Shows the right thumb's value, endInclusive, formatted in the same way as the start
        // label.
        Text(
            text = formatHourAmPm(range.endInclusive, false),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.caption1Regular
        )
    }
    }
}
