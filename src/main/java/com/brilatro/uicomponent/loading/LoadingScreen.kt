/*
 * Draws a translucent overlay that fills its space, with a small rounded card centred in it
 * holding an indeterminate spinner. Colours come from MaterialTheme and onePassColorsPalette, so
 * it is meant to sit inside the app theme, which is why the preview wraps it in AppTheme.
 */
package com.brilatro.uicomponent.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun LoadingScreen(color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)) {
    // fillMaxSize with the background makes the overlay cover the whole area it is given, and the
    // centred arrangement keeps the card in the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier.size(sizing96),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.onePassColorsPalette.base)
        ) {
            // Padding is applied before size, so the spinner is sizing32 across with a sizing32
            // margin on every side. That is three sizing32 units in total inside the sizing96
            // card.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(sizing32)
                    .sizeIn(minWidth = sizing32, minHeight = sizing32).size(size = sizing32),
                color = MaterialTheme.onePassColorsPalette.primary
            )
        }
    }
}

@Preview
@Composable
private fun PreviewProgressBarOverlay() {
    AppTheme {
        LoadingScreen()
    }
}
