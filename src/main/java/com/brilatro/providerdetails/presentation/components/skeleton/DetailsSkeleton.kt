/*
 * Draws a grey placeholder layout of the provider details screen, built only from empty boxes
 * filled with the theme's surfaceVariant colour. A wide banner fills the Scaffold top bar and a
 * thin rounded bar fills the bottom bar. Four identical list rows sit between them, each a square
 * thumbnail beside three stacked text-like bars. Nothing is read from data, so the layout is the
 * same on every call.
 */
package com.brilatro.providerdetails.presentation.components.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing3
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme

// Placeholder blocks shown while the provider details are loading.
@Composable
fun DetailsSkeleton() {
    // The banner's height follows its width through the 2.2 aspect ratio, so a 360dp-wide screen
    // gets a banner about 164dp tall. In the bottom bar, clip comes before background so the fill
    // is drawn with the rounded large shape.
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.2f)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(sizing4)
                    .clip(MaterialTheme.shapes.large)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The list sits inside the Column that takes the Scaffold padding, so its rows start
            // below the banner and end above the bottom bar.
            LazyColumn {
                // The row count is fixed at four and does not depend on how many items the real
                // screen will show.
                items(4) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Padding is applied before fillMaxWidth(0.32f), so the square is 32% of
                        // the row width left after padding on both sides. With 344dp left, that is
                        // about 110dp, and aspectRatio(1f) makes it equally tall.
                        Box(
                            modifier = Modifier
                                .padding(spacing8)
                                .fillMaxWidth(0.32f)
                                .aspectRatio(1f)
                                .clip(MaterialTheme.shapes.medium)
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                        )
                        // Vertical centring lines the three bars up with the middle of the square
                        // thumbnail, whatever its size.
                        Column(
                            modifier = Modifier
                                .padding(end = spacing16)
                                .align(Alignment.CenterVertically)
                        ) {
                            // The three bars differ in width and height so they look like a title
                            // over two shorter lines of text.
                            Box(
                                modifier = Modifier
                                    .width(sizing20)
                                    .height(sizing4)
                                    .background(MaterialTheme.colorScheme.surfaceVariant)
                            )
                            // The same spacing token goes between each pair of bars, and again at
                            // the next spacer.
                            Spacer(Modifier.height(spacing4))
                            Box(
                                modifier = Modifier
                                    .height(sizing3)
                                    .width(sizing24)
                                    .background(MaterialTheme.colorScheme.surfaceVariant)
                            )
                            Spacer(Modifier.height(spacing4))
                            Box(
                                modifier = Modifier
                                    .height(sizing3)
                                    .width(sizing16)
                                    .background(MaterialTheme.colorScheme.surfaceVariant)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One preview renders across screen sizes, dynamic colour schemes and font scales, so the fixed
 * fractions and aspect ratios can be checked together.
 */
@PreviewScreenSizes
@PreviewDynamicColors
@PreviewFontScale
@Composable
private fun PreviewDetailsSkeleton() {
    // AppTheme must wrap the skeleton, because the skeleton reads the theme's colour scheme and
    // shapes for its fills and corners.
    AppTheme { DetailsSkeleton() }
}
