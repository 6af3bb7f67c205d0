/*
 * Draws a fixed loading placeholder for a notification list as a stack of shimmering blocks laid
 * out like notification rows, plus a preview that shows it inside the app theme. Every block's
 * size comes from the shared sizing and spacing tokens, so changing a token also changes this
 * layout.
 */
package com.brilatro.notificationsCenter.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.foundation.sizing.sizing139
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing40
import com.brilatro.uicomponent.foundation.sizing.sizing84
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.shimmer.ShimmerBox

/**
 * Takes no parameters and holds no state, so every call draws the same placeholder; the caller
 * decides when to replace it with real content.
 */
@Composable
fun NotificationShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row count is fixed at ten and depends on neither the screen size nor the number of
        // real notifications.
        repeat(10) {
            // Each row pairs a square icon block with a text column, and top alignment keeps the
            // icon level with the title even though the text column is taller.
            Row(
                modifier = Modifier.padding(spacing16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // IMAGE PLACEHOLDER
                ShimmerBox(
                    modifier = Modifier
                        .size(sizing40),
                    cornerRadius = spacing8
                )

                // TEXT PLACEHOLDERS
                Column(
                    modifier = Modifier.padding(start = spacing12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title
                    ShimmerBox(
                        modifier = Modifier
                            .size(
                                width = sizing139,
                                height = sizing20
                            ),
                    )

                    // spacing8 serves both as this gap and as the icon's corner radius, so editing
                    // the token changes both.
                    Spacer(Modifier.size(spacing8))

                    // Description line 1
                    ShimmerBox(
                        modifier = Modifier
                            .height(
                                sizing84
                            )
                            .fillMaxWidth(),
                    )


                    Spacer(Modifier.size(spacing8))
                    // Description line 2
                    ShimmerBox(
                        modifier = Modifier
                            .height(
                                sizing20
                            )
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreNotificationShimmer() {
    // Wrapping the placeholder in AppTheme makes the preview render it with the app's theme
    // instead of the defaults.
    AppTheme {
        NotificationShimmer()
    }
}
