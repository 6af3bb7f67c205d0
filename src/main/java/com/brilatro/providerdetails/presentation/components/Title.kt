/*
 * Renders a section heading: a short rounded vertical bar in the secondary color, followed by the
 * title text in h6 style, laid out in a row.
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
fun Title(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The row aligns children to the top, so the title text starts at the top edge; only the bar
    // overrides this with its own vertical centering.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The padding comes before width, height and background, so the spacing8 gap sits to the
        // right of the bar and stays unpainted. Only the sizing8 by sizing16 area is filled. The
        // corner radius of sizing24 is larger than half the bar's width, and Compose clamps it, so
        // both ends come out fully rounded.
        Box(
            modifier =
                Modifier
                    .padding(end = spacing8)
                    .width(sizing8)
                    .height(sizing16)
                    .background(
                        MaterialTheme.onePassColorsPalette.secondary300,
                        RoundedCornerShape(sizing24),
                    ).align(Alignment.CenterVertically),
        )

        // The color argument is set explicitly, so it takes precedence over any color carried by
        // the h6 style.
        Text(
            title,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
        )
    }
}
