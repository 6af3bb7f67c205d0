/*
 * Draws themed determinate progress indicators: a rounded linear bar and a rounded circular ring
 * with optional centered text. Both use the palette's secondary300 fill and neutral100 track.
 * Progress is passed as a lambda that goes straight to the Material3 indicator, which reads the
 * value itself. The previews wrap each component in AppTheme, which supplies the palette and
 * typography read through MaterialTheme.
 */
package com.brilatro.uicomponent.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun OnePassLinearProgressIndicator(modifier: Modifier = Modifier, progress: () -> Float) {
    // Width comes from the caller's modifier, while the thickness is always set to sizing8.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier.height(sizing8),
        color = MaterialTheme.onePassColorsPalette.secondary300,
        trackColor = MaterialTheme.onePassColorsPalette.neutral100,
        strokeCap = StrokeCap.Round
    )
}

@Composable
fun OnePassCircularProgressIndicator(
    modifier: Modifier = Modifier,
    text: String? = null,
    progress: () -> Float
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
        // The Box passes its minimum size to the ring, so a size such as sizing56 gives both the
        // same bounds and centered text lands in the ring's middle.
        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier,
            color = MaterialTheme.onePassColorsPalette.secondary300,
            strokeWidth = sizing8,
            trackColor = MaterialTheme.onePassColorsPalette.neutral100,
            strokeCap = StrokeCap.Round
        )
        // With null text only the ring is drawn. Otherwise the label is centered even though the
        // Box aligns content at TopStart by default.
        text?.let {
            Text(
                text = it,
                modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )
        }
    }
}

@Preview
@Composable
fun PreviewLinearProgressIndicator() {
    AppTheme {
        // Full-width bar, half filled.
        OnePassLinearProgressIndicator(modifier = Modifier.fillMaxWidth(), progress = { 0.5f })
    }
}

@Preview
@Composable
fun PreviewCircularProgressIndicator() {
    AppTheme {
        // A 56-sized ring, half filled, with the label "3" in the center.
        OnePassCircularProgressIndicator(modifier = Modifier.size(sizing56), text = "3", progress = { 0.5f })
    }
}
