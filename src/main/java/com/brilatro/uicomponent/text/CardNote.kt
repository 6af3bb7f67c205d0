/*
 * Draws a note card: an icon followed by text on a rounded background that fades diagonally from
 * neutral50 into a tier colour. The caller's type string is matched against CardType keys to pick
 * that colour, and spacing, sizing, colours and typography all come from shared theme tokens.
 */
package com.brilatro.uicomponent.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun CardNote(
    text: String,
    @DrawableRes image: Int,
    type: String,
    modifier: Modifier = Modifier,
) {
    // Matching is exact and case-sensitive: "GOLD" selects gold100, but "gold", an empty string or
    // an unknown tier falls back to shade0.
    val cardBackgroundColor = when (type) {
        CardType.Silver.key -> MaterialTheme.onePassColorsPalette.silver100
        CardType.Gold.key -> MaterialTheme.onePassColorsPalette.gold100
        CardType.Diamond.key -> MaterialTheme.onePassColorsPalette.diamond100
        CardType.Elite.key -> MaterialTheme.onePassColorsPalette.elite100
        else -> MaterialTheme.onePassColorsPalette.shade0
    }
    // Compose resolves the infinite end offset to the drawn size, so the gradient runs from the
    // top-left corner to the bottom-right corner of the box.
    Box(
        modifier = modifier.background(
            brush = Brush.linearGradient(
                0.0f to MaterialTheme.onePassColorsPalette.neutral50,
                1.0f to cardBackgroundColor,
                start = Offset.Zero,
                end = Offset.Infinite
            ), shape = RoundedCornerShape(spacing4)
        ), contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(spacing8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This padding adds to the row's own padding, putting the icon spacing8 + spacing8 in
            // from the box's start edge.
            Image(
                painter = painterResource(id = image),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = spacing8)
                    .size(sizing20)
            )
            // When the width is tight, the text wraps onto more lines, and the row keeps the icon
            // vertically centred beside it.
            Text(
                text = text,
                modifier = Modifier.padding(start = spacing8),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )
        }
    }
}

@Composable
fun PreviewGoldCardNote() {
    AppTheme {
    }
}
