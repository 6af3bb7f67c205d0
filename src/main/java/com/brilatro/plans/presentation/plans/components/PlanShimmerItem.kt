/*
 * Draws a loading placeholder for one plan card: a bordered white rounded card with a full-width
 * shimmer banner on top and a row of shimmer blocks beneath. It takes no parameters and keeps no
 * state, so it can be repeated freely in a list while real plans load.
 */
package com.brilatro.plans.presentation.plans.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.brilatro.uicomponent.foundation.sizing.*
import com.brilatro.uicomponent.foundation.spacing.*
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.shimmer.ShimmerBox

@Composable
fun PlanShimmerItem() {
    // Padding is applied only at the bottom, so the banner sits flush against the card's top and
    // side edges while the row keeps space below it.
    Column(
        modifier = Modifier
            .border(
                sizing1,
                MaterialTheme.onePassColorsPalette.neutral200,
                RoundedCornerShape(sizing12),
            )
            .background(Color.White, RoundedCornerShape(sizing12))
            .padding(bottom = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner is clipped to the card's top corner shape so its square shimmer (cornerRadius
        // zero) does not spill past the card's rounded outline.
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .height(sizing122)
                .border(
                    sizing1,
                    MaterialTheme.onePassColorsPalette.neutral100,
                    RoundedCornerShape(
                        topStart = sizing12,
                        topEnd = spacing12,
                    ),
                )
                .clip(
                    RoundedCornerShape(
                        topStart = sizing12,
                        topEnd = spacing12,
                    ),
                ),
            cornerRadius = sizing0,
        )

        // spacedBy also inserts the gap on each side of the weighted Spacer, so the right block
        // keeps at least that distance from the left blocks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacing16,
                    vertical = spacing12,
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ShimmerBox(
                Modifier.size(sizing32, sizing24),
                cornerRadius = sizing0,
            )
            ShimmerBox(
                Modifier.size(sizing64, sizing24),
                cornerRadius = sizing0,
            )
            // The weighted Spacer absorbs all leftover width, pushing the last block to the row's
            // right edge.
            Spacer(Modifier.weight(1f))
            // This block alone gets a corner radius, unlike the square blocks before it.
            ShimmerBox(
                Modifier.size(sizing100, sizing32),
                cornerRadius = sizing28,
            )
        }
    }
}
