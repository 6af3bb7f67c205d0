/*
 * Draws a dashed divider by stroking a rectangle outline across the whole Compose Canvas, using
 * the caller's thickness, color and dash pattern.
 */
package com.brilatro.uicomponent.divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * Intervals and phase are in pixels, not dp; the default pattern is a 10px dash and a 10px gap,
 * shifted by 10px.
 */
@Composable
fun DashedDivider(
    thickness: Dp,
    color: Color = MaterialTheme.onePassColorsPalette.neutral100,
    phase: Float = 10f,
    intervals: FloatArray = floatArrayOf(10f, 10f),
    modifier: Modifier
) {

    Canvas(modifier = modifier) {
        // Uses the current density, so 1.dp becomes 2px at density 2.
        val thicknessPx = thickness.toPx()

        // With no size given, the rectangle fills the canvas, so it shows as a single line only
        // when the canvas height is zero, as in the preview.
        drawRoundRect(
            color = color,
            style = Stroke(
                width = thicknessPx,
                pathEffect = PathEffect.dashPathEffect(intervals, phase)
            )
        )
    }
}

@Preview
@Composable
private fun DashedDividerPreview() {
    DashedDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing16),
        thickness = 1.dp,
        color = Color.Black,
    )
}
