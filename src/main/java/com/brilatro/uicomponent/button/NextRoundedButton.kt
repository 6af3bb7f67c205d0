/*
 * Draws a rounded, clickable icon-only button: one Image inside a Box whose background and corner
 * radius come from the app's theme and sizing tokens. The Box has no size of its own, so it wraps
 * the padded image. A click anywhere in the Box calls onClick.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 *
 * **Next** Button that just show an Icon / Image.
 *
 * @param icon icon of button,
 * @param onClick action invoked when the button is clicked
 * @param backgroundColor background color of button
 * @param iconSize size of icon / image
 *
 */
@Composable
fun NextRoundedButton(
    icon: Painter,
    onClick: () -> Unit,
    backgroundColor: Color = MaterialTheme.onePassColorsPalette.base,
    iconSize: Dp = sizing20,
) {
    // Background comes before clickable, so the rounded fill and the click area cover the same
    // bounds. Those bounds are the image's measured size: iconSize plus spacing8 on every side.
    // With the default iconSize, that is sizing20 + 2 × spacing8 in each direction.
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(sizing048))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before size, so spacing8 is added outside the iconSize box rather than
        // shrinking the icon inside it.
        Image(
            painter = icon,
            contentDescription = "", // decorative
            modifier = Modifier
                .padding(spacing8)
                .size(iconSize)
        )
    }
}

@Preview
@Composable
private fun PreviewButtonRounded() {
    AppTheme {

    }
}
