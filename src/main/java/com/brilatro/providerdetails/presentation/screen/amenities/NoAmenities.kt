/*
 * Draws a placeholder card: a rounded box in a neutral color that spans the available width, with
 * a centered column holding one fixed-size image. A preview function renders it in the app theme
 * with the default, day and night configurations.
 */
package com.brilatro.providerdetails.presentation.screen.amenities

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun NoAmenities() {

    // The background comes before the padding in the chain, so the rounded fill covers the whole
    // box and the padding only insets the content. There is no bottom padding, so the column's own
    // padding alone sets the gap at the bottom.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.onePassColorsPalette.neutral50,
                shape = RoundedCornerShape(spacing16)
            )
            .padding(start = spacing16, top = spacing12, end = spacing16)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(spacing16),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // The size modifier forces the image to sizing96 on both sides, whatever the bitmap's
            // own size.
            Image(
                painter = painterResource(id = R.mipmap.no_amenities),
                contentDescription = "no_amenities",
                modifier = Modifier
                    .size(sizing96)
            )
        }
    }
}

/**
 * One preview uses the default configuration, and the other two force day and night through
 * uiMode.
 */
@Preview(name = "All Themes", group = "All Themes")
@Preview(name = "White Theme Day", group = "White Theme", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(
    name = "White Theme Night",
    group = "White Theme",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewNoReviews() {
    // NoAmenities reads its colors from MaterialTheme, so the preview wraps it in AppTheme.
    AppTheme {
        NoAmenities()
    }
}
