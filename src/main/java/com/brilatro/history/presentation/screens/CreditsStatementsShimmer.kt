/*
 * Draws a placeholder layout: one large box, then ten identical rows of shimmer blocks. The
 * caller's modifier goes only on the outer column. Inner elements start from a fresh Modifier, so
 * outside padding or sizing is never repeated on them.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing156
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.shimmer.ShimmerBox

@Composable
fun CreditsStatementsShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(top = spacing16),
    ) {
        // fillMaxWidth fixes the width first, so size(sizing156) can only set the height. The
        // bottom padding adds sizing32 of space below the box.
        ShimmerBox(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacing32)
                    .size(sizing156),
            shape = sizing16,
        )
        // The row count is fixed at ten. Each row also adds spacing16 above and below.
        repeat(10) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacing16),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both bars are sizing128 wide, so centering keeps them aligned, with spacing4
                // between them.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    ShimmerBox(modifier = Modifier.size(width = sizing128, height = sizing16))
                    Spacer(modifier = Modifier.size(spacing4))
                    ShimmerBox(modifier = Modifier.size(width = sizing128, height = sizing16))
                }
                // SpaceBetween pins this block to the right edge and the bar column to the left.
                ShimmerBox(modifier = Modifier.size(width = sizing56, height = sizing32))
            }
        }
    }
}

@Preview
@Composable
private fun PreCreditsStatementsShimmer() {
    // AppTheme wraps the preview so the shimmer can use themed values.
    AppTheme {
        CreditsStatementsShimmer()
    }
}
