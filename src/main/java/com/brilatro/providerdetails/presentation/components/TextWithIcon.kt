/*
 * Draws an icon followed by a single text line in a horizontal row, both centered vertically and
 * separated by a fixed gap. Any styling parameter left null falls back to a theme value, so
 * callers only pass what they want to change.
 */
package com.brilatro.providerdetails.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun TextWithIcon(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconTint: Color? = null,
    iconModifier: Modifier? = null,
    text: String,
    textStyle: TextStyle? = null,
    spaceBy: Dp = sizing4,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null iconModifier becomes a plain Modifier, and a null iconTint becomes the theme's
        // neutral900 color.
        Icon(
            painter = icon,
            contentDescription = "",
            modifier = iconModifier ?: Modifier,
            tint = iconTint ?: MaterialTheme.onePassColorsPalette.neutral900,
        )

        // Modifier.size sets both width and height to spaceBy; the width forms the gap, and the
        // height also counts toward the row's height.
        Spacer(Modifier.size(spaceBy))

        // When textStyle is null, the body style is copied with neutral900 color; a supplied style
        // is used as given, and its own color is kept.
        Text(text = text, style = textStyle ?: MaterialTheme.onePassTypography.bodyDefaultRegular.copy(color = MaterialTheme.onePassColorsPalette.neutral900))
    }
}
