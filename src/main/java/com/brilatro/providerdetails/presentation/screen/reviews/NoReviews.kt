/*
 * Renders the empty state for a provider with no reviews: a rounded neutral panel holding a
 * centered illustration, a bold headline and a centered description. The caller's modifier comes
 * first in the chain, so outer sizing and placement stay with the caller. A preview shows the
 * panel inside the app theme.
 */
package com.brilatro.providerdetails.presentation.screen.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun NoReviews(modifier: Modifier = Modifier) {
    // Modifier order matters here. The top padding comes before the background, so it leaves a gap
    // above the panel rather than inside it. The later padding(start, top, end) call insets
    // content by 16, 12 and 16, with no bottom padding. Placing fillMaxWidth after it keeps the
    // panel spanning the width the caller allows.
    Box(
        modifier = modifier
            .padding(top = spacing16)
            .background(
                shape = RoundedCornerShape(spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral50
            )
            .padding(spacing16, spacing12, spacing16)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // This padding stacks with the Box's inner padding, so content sits 32 from the start and
        // end, 28 from the top and 16 from the bottom of the panel edge.
        Column(
            modifier = Modifier.padding(spacing16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.empty_state_no_reviews),
                contentDescription = "empty_state_no_reviews",
                modifier = Modifier.size(sizing96)
            )
            Text(
                text = stringResource(R.string.no_reviews_yet),
                modifier = Modifier.padding(bottom = spacing4),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodyLargeBold
            )
            // Filling the width lets the center text alignment apply on every wrapped line of a
            // long description.
            Text(
                text = stringResource(id = R.string.no_reviews_des),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular
            )
        }
    }
}

/**
 * Shows the panel with default arguments inside AppTheme.
 */
@Preview
@Composable
fun PreviewNoReviews() {
    AppTheme {
        NoReviews()
    }
}
