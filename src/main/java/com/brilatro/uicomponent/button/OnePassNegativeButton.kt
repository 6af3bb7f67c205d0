/*
 * Draws a neutral button: a Material 3 outlined button given filled-button colors, whose container
 * and one-unit border both use the palette's neutral200, so the outline merges with the fill.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun OnePassNegativeButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = MaterialTheme.shapes.medium
    // Only the container color is overridden; the content and disabled colors stay at the
    // filled-button defaults.
    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.onePassColorsPalette.neutral200,
    )
    val border = BorderStroke(
        sizing1,
        MaterialTheme.onePassColorsPalette.neutral200
    )
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        content = content
    )
}

@Preview
@Composable
fun PreviewOnePassNegativeButton() = AppTheme {
    // The empty trailing lambda fills the content slot, so the preview shows only the shape, fill
    // and border.
    OnePassNegativeButton(modifier = Modifier, onClick = {}) {
    }
}
