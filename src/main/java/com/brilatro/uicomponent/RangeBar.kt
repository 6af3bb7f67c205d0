/*
 * Draws a 24-hour time-range picker: a rounded bar whose highlighted segment spans the chosen
 * start and end hours, a time label for each of those hours, and two overlaid Material sliders
 * that supply the drag handles. The composable keeps no state of its own. It maps both incoming
 * hours to pixel positions from the measured width and reports drags through the callbacks, so
 * callers must pass the new values back in for the handles and highlight to move. formatHourAmPm
 * turns a fractional hour into 12-hour clock text for the labels, and formatToServerTime builds an
 * "HH:00" string from a whole hour.
 */
package com.brilatro.uicomponent

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.sizing.sizing80
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.typography.fontSize100

/**
 * Both hours are expected in 0..24 with startHour not above endHour, and the drag callbacks only
 * pass values that keep that order against the other current hour.
 */
@Composable
fun CustomRangeSlider(
    startHour: Float, // Hour value as Float (0 to 24), e.g., 14.5 for 2:30 PM
    endHour: Float,
    onStartHourChange: (Float) -> Unit,
    onEndHourChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    activeColor: Color = MaterialTheme.onePassColorsPalette.secondary300,
    inactiveColor: Color = MaterialTheme.onePassColorsPalette.neutral100
) {
    val range = 0f..24f // Full day range in hours
    val barHeight = sizing8

    BoxWithConstraints(modifier = modifier.height(sizing80)) {
        // Every x position below is a fraction of this pixel width, so the bar, labels and sliders
        // line up only while each spans the box's full width.
        val maxWidthPx = constraints.maxWidth.toFloat()
        // Example: on a 1000px box, startHour 14.5 gives 14.5 / 24 * 1000 ≈ 604.2px. It is
        // recomputed whenever the hour or the width changes.
        val startX = remember(startHour, maxWidthPx) { startHour / 24f * maxWidthPx }
        // These x values also place the labels, each shifted 30px left and clamped to 0..width-60.
        // For example, startHour 0 gives -30, which is clamped to 0, and endHour 24 on a 1000px
        // box gives 970, which is clamped to 940.
        val endX = remember(endHour, maxWidthPx) { endHour / 24f * maxWidthPx }

        // Draw range bar using Canvas; the bar is drawn 8px high with 4px corners
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(barHeight)
                .align(Alignment.CenterStart)
        ) {
            // The canvas is 8.dp tall but the bar is 8 pixels, so this centres the bar vertically.
            // For example, a 24px-tall canvas gives barY 8.
            val barY = size.height / 2 - 8f / 2
            drawRoundRect(
                color = inactiveColor,
                topLeft = Offset(0f, barY),
                size = Size(size.width, 8f),
                cornerRadius = CornerRadius(4f, 4f)
            )
            // It is drawn after the grey bar so it paints over it. Its width is endX - startX,
            // which is zero when both hours are equal.
            drawRoundRect(
                color = activeColor,
                topLeft = Offset(startX, barY),
                size = Size(endX - startX, 8f),
                cornerRadius = CornerRadius(4f, 4f)
            )
        }



        // Start knob
        Text(
            text = formatHourAmPm(startHour),
            color = activeColor,
            fontSize = fontSize100,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .offset { IntOffset((startX - 30f).coerceIn(0f, maxWidthPx - 60f).toInt(), 0) }
                .background(
                    Color.White,
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 6.dp, vertical = spacing2)
        )
// End knob
        Text(text = formatHourAmPm(endHour),
            color = activeColor,
            fontSize = fontSize100,
            fontWeight = FontWeight.SemiBold, modifier = Modifier
                .offset { IntOffset((endX - 30f).coerceIn(0f, maxWidthPx - 60f).toInt(), 0) }
                .background(
                    Color.White,
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 6.dp, vertical = spacing2))




        // Slider with transparent tracks for the start handle
        Slider(
            value = startHour,
            onValueChange = {
                if (it <= endHour) {
                    // A start value past the current endHour is dropped, so the handle stays where
                    // the caller's startHour puts it.
                    onStartHourChange(
                        it
                    )
                }
            },
            valueRange = range,
            steps = 47,
            // 0.5-hour steps across the 24-hour range
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            colors = SliderDefaults.colors(
                thumbColor = activeColor,
                activeTrackColor = Color.Transparent,
                inactiveTrackColor = Color.Transparent
            )
        )

        // Slider with transparent tracks for the end handle
        Slider(
            value = endHour,
            onValueChange = {
                // This slider is drawn on top and takes every touch, so values nearer the start
                // handle move the start hour instead.
                if (it < startHour || it - startHour < endHour - it) {
                    onStartHourChange(it)
                } else if (it >= startHour) {
                    // Mirrors the start slider: an end value below the current startHour is never
                    // reported.
                    onEndHourChange(
                        it
                    )
                }
            },
            valueRange = range,
            steps = 47,
            // 0.5-hour steps across the 24-hour range
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            colors = SliderDefaults.colors(
                thumbColor = activeColor,
                activeTrackColor = Color.Transparent,
                inactiveTrackColor = Color.Transparent
            )
        )
    }
}

fun formatHourAmPm(hour: Float, showMinutes: Boolean = true): String {
    // toInt truncates rather than rounds, so 14.99 becomes 899 minutes and shows as "2:59 PM".
    val totalMinutes = (hour * 60).toInt()
    // The % 24 wraps 24.0 (1440 minutes) back to hour 0, so the end of the day reads "12:00 AM".
    val hr12 = (totalMinutes / 60) % 24
    val min = totalMinutes % 60
    val amPm = if (hr12 < 12) "AM" else "PM"
    val hour12 = when {
        // Both midnight and noon show as 12, and the AM/PM suffix tells them apart.
        hr12 == 0 || hr12 == 12 -> 12
        hr12 < 12 -> hr12
        else -> hr12 - 12
    }
    // With showMinutes false, 14.5 still prints ":00", giving "2:00 PM".
    val minutePart = if (min == 0 || !showMinutes) ":00" else ":${min.toString().padStart(2, '0')}"
    // Example: 14.5 yields 870 minutes, hour 14, minute 30, and so "2:30 PM".
    return buildString {
        append(hour12)
        append(minutePart)
        append(" ")
        append(amPm)
    }
}


fun formatToServerTime(time: Int): String {
    // Only the hour is padded to two digits: 9 gives "09:00" and 13 gives "13:00".
    return "${time.toString().padStart(2, '0')}:00"
}
