/*
 * Draws a section heading as a small rounded accent bar followed by the title text in h6 style,
 * both coloured from the theme's onePass palette.
 */
package com.brilatro.providerdetails.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before width and background, so the coloured fill covers only the 8-wide
        // bar and the spacing8 gap to the text stays uncoloured.
        Box(
            modifier = Modifier
                .padding(end = spacing8)
                .width(sizing8)
                .height(sizing16)
                .background(
                    color = MaterialTheme.onePassColorsPalette.secondary300,
                    shape = RoundedCornerShape(sizing24)
                )
                .align(alignment = Alignment.CenterVertically)
        )
        Text(
            text = text,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6
        )
    }
}
