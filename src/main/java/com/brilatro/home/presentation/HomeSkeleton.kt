/*
 * Draws a placeholder home screen made of shimmer blocks: a wide banner, two title bars, a row of
 * two cards and a row of five small tiles. HomeSkeleton stacks these sections in one column, and
 * ShimmerCard supplies the layout repeated in the card row. Nothing here holds state or takes
 * input, so the layout is the same on every call.
 */
package com.brilatro.home.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing168
import com.brilatro.uicomponent.foundation.sizing.sizing192
import com.brilatro.uicomponent.foundation.sizing.sizing64
import com.brilatro.uicomponent.foundation.sizing.sizing80
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.shimmer.ShimmerBox

@Composable
fun HomeSkeleton() {
    // Top padding applies only above the first block, and spacedBy adds a fixed 16.dp gap between
    // sections but none after the last one.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.onePassColorsPalette.base)
            .padding(
                top = spacing16
            ),
        verticalArrangement = Arrangement.spacedBy(spacing16),
    ) {
        // Padding follows the size modifiers, so the spacing16 inset is taken out of the sizing168
        // height and the full width rather than added to them.
        ShimmerBox(
            Modifier
                .height(sizing168)
                .fillMaxWidth()
                .padding(
                    spacing16
                ),
        )
        // This title-bar placeholder stays sizing192 wide overall, because the start padding comes
        // after the size and shrinks the content inside it.
        ShimmerBox(
            Modifier
                .size(
                    width = sizing192,
                    height = sizing16
                )
                .padding(start = spacing16),
        )
        // Each card asks for 280.dp and the row does not scroll. Children are measured in order
        // against the remaining width, so on a 360.dp screen the first card gets 280.dp and the
        // second only 80.dp.
        Row(
            Modifier.fillMaxWidth(),
        ) {
            ShimmerCard()
            ShimmerCard()
        }
        ShimmerBox(
            Modifier
                .size(
                    width = sizing192,
                    height = sizing16
                )
                .padding(start = spacing16),
        )
        // The gaps between tiles come from each tile's end padding, not from an arrangement. Each
        // tile therefore still occupies exactly sizing80 by sizing64.
        Row(
            Modifier.padding(spacing16),
        ) {
            ShimmerBox(
                Modifier
                    .size(
                        width = sizing80,
                        height = sizing64
                    )
                    .padding(end = spacing16),
            )
            ShimmerBox(
                Modifier
                    .size(
                        width = sizing80,
                        height = sizing64
                    )
                    .padding(end = spacing16),
            )
            ShimmerBox(
                Modifier
                    .size(
                        width = sizing80,
                        height = sizing64
                    )
                    .padding(end = spacing16),
            )
            ShimmerBox(
                Modifier
                    .size(
                        width = sizing80,
                        height = sizing64
                    )
                    .padding(end = spacing16),
            )
            ShimmerBox(
                Modifier
                    .size(
                        width = sizing80,
                        height = sizing64
                    )
                    .padding(end = spacing16),
            )
        }
    }
}

@Composable
fun ShimmerCard() {
    // Order matters here. Padding comes before clip and border, so the outline is drawn inset from
    // the 280.dp slot. Clip comes before border, so the rectangular border is cut to the rounded
    // top corners, while the bottom corners stay square.
    Box(
        Modifier
            .width(280.dp)
            .padding(spacing16)
            .clip(
                RoundedCornerShape(
                    topStart = spacing16,
                    topEnd = sizing16,
                )
            )
            .border(
                BorderWidthDefault,
                MaterialTheme.onePassColorsPalette.neutral100
            ),
    ) {
        Column {
            ShimmerBox(
                Modifier
                    .height(sizing168)
                    .fillMaxWidth(),
            )
            // A square-ish thumbnail block sits beside a column of three text-line bars.
            Row(Modifier.padding(spacing16)) {
                ShimmerBox(
                    Modifier
                        .size(
                            width = sizing80,
                            height = sizing64
                        )
                        .padding(end = spacing16),
                )
                Column {
                    ShimmerBox(
                        Modifier
                            .size(
                                width = sizing64,
                                height = sizing16
                            )
                    )
                    // A square Spacer of spacing4 inside a Column acts only as a vertical gap
                    // between the line bars.
                    Spacer(modifier = Modifier.size(spacing4))
                    ShimmerBox(
                        Modifier
                            .size(
                                width = sizing192,
                                height = sizing16
                            )
                    )
                    Spacer(modifier = Modifier.size(spacing4))
                    ShimmerBox(
                        Modifier
                            .size(
                                width = sizing192,
                                height = sizing16
                            )
                    )
                }
            }
        }
    }
}

/**
 * Renders the skeleton inside AppTheme for the IDE preview only, since the function is private and
 * not called elsewhere in this file.
 */
@Preview
@Composable
private fun PreviewHomeSkeleton() {
    AppTheme {
        HomeSkeleton()
    }
}
