/*
 * Draws a narrow, full-height "show all" tile with a rounded leading edge, a bordered arrow icon
 * and a caption, and calls the caller's callback when it is tapped. Nothing is stored: the two
 * modifier chains are built on every recomposition from the theme and the callback, then applied
 * to an outer and an inner Box.
 */
package com.brilatro.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller supplies onShowMoreClicked, and the same callback is attached to both the whole tile
 * and the arrow box. A tap on the arrow runs the inner clickable, and a tap elsewhere runs the
 * outer one, so both paths give the same result.
 */
@Composable
internal fun ShowMoreItem(
    modifier: Modifier = Modifier,
    onShowMoreClicked: () -> Unit,
) {
    // Modifier order matters here. clickable sits before clip, so the clip and its start-only
    // rounded corners shape only the border and background that follow it. The gradient runs from
    // neutral50 at the left edge to half-transparent white at 80% of the width. Past that stop,
    // the last color is held to the right edge.
    val boxModifier =
        modifier
            .fillMaxHeight()
            .width(sizing56)
            .clickable(onClick = onShowMoreClicked)
            .clip(
                RoundedCornerShape(
                    topStart = sizing12,
                    bottomStart = sizing12,
                ),
            ).border(
                sizing1,
                MaterialTheme.onePassColorsPalette.neutral100,
                RoundedCornerShape(
                    topStart = sizing12,
                    bottomStart = sizing12,
                ),
            ).background(
                brush =
                    Brush.horizontalGradient(
                        colorStops =
                            arrayOf(
                                0f to MaterialTheme.onePassColorsPalette.neutral50,
                                0.8f to Color.White.copy(alpha = 0.5f),
                            ),
                    ),
            )
    // This chain starts from a fresh Modifier rather than the caller's modifier, so the caller's
    // settings apply only to the outer tile.
    val imageBoxModifier =
        Modifier
            .clickable(onClick = onShowMoreClicked)
            .border(
                sizing1,
                MaterialTheme.onePassColorsPalette.primary500,
                RoundedCornerShape(sizing4),
            )

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The tile is sizing56 wide, and this horizontal padding of spacing8 on each side narrows
        // the width left for the icon and the caption.
        Column(
            modifier = Modifier.padding(horizontal = spacing8),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = imageBoxModifier,
                contentAlignment = Alignment.Center,
            ) {
                // Padding is applied after size, so the arrow is drawn inside the sizing32 square
                // minus spacing8 on every side. The primary500 border wraps that whole square.
                Image(
                    painter = painterResource(R.drawable.arrow_right_long),
                    contentDescription = "Show all",
                    modifier =
                        Modifier
                            .size(sizing32)
                            .padding(spacing8),
                )
            }

            Spacer(modifier = Modifier.width(spacing8))

            // The caption is localized through a string resource, and the top padding of spacing4
            // separates it from the arrow box above.
            Text(
                text = stringResource(R.string.show_all),
                modifier = Modifier.padding(top = spacing4),
                style = MaterialTheme.onePassTypography.caption1Regular,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                textAlign = TextAlign.Center,
            )
        }
    }
}
