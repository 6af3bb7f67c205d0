/*
 * Shimmer placeholder for the bookings lists while a page loads: a column of booking cards.
 */
package com.brilatro.mybooking.presentation.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilatro.uicomponent.foundation.sizing.sizing168
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.shimmer.ShimmerBox

/**
 * Takes no input, so it always draws the same three shimmer boxes: each full width and sizing168
 * tall, with spacing16 between them and spacing16 above and below the column.
 */
@Composable
fun BookingsSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16),
    ) {
        // Three is a fixed count. It does not depend on how many bookings the page will actually
        // hold.
        repeat(3) {
            ShimmerBox(
                Modifier
                    .fillMaxWidth()
                    .height(sizing168)
            )
        }
    }
}
