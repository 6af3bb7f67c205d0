/*
 * Draws a full-width banner in the palette's warning colours: an info icon, the fixed text
 * "Auto-renewal stopped" and a trailing right arrow, laid out in one row. A preview renders it
 * inside AppTheme.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Takes no parameters and sets no click handling, so the text and icons are always the same.
 */
@Composable
fun RenewalNote() {

    // The Box spans the parent's full width, and the warning100 background covers that whole
    // width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(spacing4))
            .background(color = MaterialTheme.onePassColorsPalette.warning100),
        contentAlignment = Alignment.TopStart
    ) {

        // The 12 padding sits inside the coloured area, and spacedBy puts a 4 gap between each
        // pair of the three children.
        Row(
            modifier = Modifier
                .padding(spacing12),
            horizontalArrangement = Arrangement.spacedBy(spacing4, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "info",
                modifier = Modifier.size(sizing20),
                tint = MaterialTheme.onePassColorsPalette.warning900
            )

            // weight(1f) gives the text all the width left after the two 20-sized icons and both
            // gaps, so the arrow stays at the end edge. Long text wraps inside that space.
            Text(
                text = "Auto-renewal stopped",
                color = MaterialTheme.onePassColorsPalette.warning900,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                modifier = Modifier.weight(1f)
            )

            Icon(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = "arrow_right",
                modifier = Modifier.size(sizing20),
                tint = MaterialTheme.onePassColorsPalette.warning900
            )
        }

    }
}

@Preview
@Composable
fun PreviewRenewalNote() {
    // Renders the note under the app's theme, as it appears in the app.
    AppTheme {
        RenewalNote()
    }
}
