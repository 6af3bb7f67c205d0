/*
 * Draws a loading placeholder for the plans history list as a column of ten card-shaped outlines,
 * each with a square shimmer block beside two stacked bar shimmers. The preview below wraps it in
 * the app theme so it renders with the theme values it reads, such as the border colour.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing100
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.shimmer.ShimmerBox

@Composable
fun PlansHistoryShimmer() {
    Column {
    // The count is fixed at ten rather than tied to any data, and the outer Column does not
    // scroll, so cards past the screen height are cut off.
    repeat(10) {
        // Padding comes before clip and border, so the 16-dp gap lies outside the rounded outline.
        // The 100-dp height includes it, leaving 100 − 2×16 = 68 dp inside each card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing100)
                .padding(spacing16)
                .clip(RoundedCornerShape(spacing16))
                .border(BorderWidthDefault, MaterialTheme.onePassColorsPalette.neutral100),
            contentAlignment = Alignment.TopStart
        ) {
            Column() {
                Row(
                    modifier = Modifier.padding(spacing16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ){
                    // Size is set before padding, so the 16-dp end gap is taken out of the 56-dp
                    // box rather than added beside it.
                    ShimmerBox(Modifier.size(sizing56).padding(end = spacing16))
                    Column(horizontalAlignment = Alignment.CenterHorizontally ) {
                        ShimmerBox(Modifier.size(sizing128, sizing16))

                        Spacer(Modifier.size(spacing4))

                        ShimmerBox(Modifier.size(sizing128, sizing16))

                    }
                }
            }
        }
    }
    }
}

@Preview
@Composable
private fun PrePlansHistoryShimmer() {
    // Gives the preview the app theme that the card border colour is read from.
    AppTheme {
        PlansHistoryShimmer()
    }
}
