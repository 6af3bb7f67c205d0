/*
 * Stand-in for the wheel picker compose library (com.ralderex.wheel_picker_compose), written for
 * this build from the app's callers: the look of the selection layer drawn behind a wheel's
 * middle row, and its defaults.
 */
package com.ralderex.wheel_picker_compose.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Immutable
data class SelectorProperties(
    val enabled: Boolean,
    val shape: Shape,
    val color: Color,
    val border: BorderStroke?,
)

object WheelPickerDefaults {
    @Composable
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = MaterialTheme.colorScheme.surfaceVariant,
        border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ): SelectorProperties = SelectorProperties(enabled, shape, color, border)
}
