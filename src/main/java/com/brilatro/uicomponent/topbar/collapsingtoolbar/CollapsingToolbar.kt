/*
 * Draws a header that blends between two looks driven by one progress value. At progress 1 the
 * caller's header is fully opaque, and the action buttons are large, padded and on
 * filled backgrounds. As progress falls, the content fades, the buttons shrink to bare icons, and
 * the title and tabs fade in once progress drops below 0.25. CollapsingToolbar stacks the
 * content under a status-bar-padded overlay, CollapsingToolbarLayout moves the overlay's single
 * Column from the vertical centre toward the top, and RoundedButton derives each button's look
 * from the same progress. Only the two fades clamp, so progress outside 0..1 extrapolates sizes
 * and positions.
 */
package com.brilatro.uicomponent.topbar.collapsingtoolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.util.lerp

import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Multiplier applied to progress wherever this file sets an alpha; at 1.0 each alpha simply equals
 * progress.
 */
private const val Alpha = 1.0f

@Suppress("NAME_SHADOWING")
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
    title: String,
    progress: Float,
    isFavorite: Boolean = false,
    onAddToFavoriteClicked: (() -> Unit)? = null,
    onShareClicked: (() -> Unit)? = null,
    canCheckIn: Boolean = false,
    isSmartCheckIn: Boolean = false,
    isCheckInLoading: Boolean = false,
    onCheckInClicked: () -> Unit = {},
    onBackClicked: () -> Unit
) {
    // The density scope lets dp values go to pixels for lerp and back to dp, so progress 0.5 gives
    // a top padding of 4dp between 0dp and 8dp.
    with(LocalDensity.current) {
        val toolbarTopPadding = lerp(
            sizing0.toPx(),
            sizing8.toPx(),
            progress
        ).toDp()
        // Children of a Box draw in order, so the overlay with the buttons is drawn over
        // header.
        Box(modifier = modifier) {
            // Vertical bias runs from 0.25 at progress 0 to 1 (bottom) at progress 1; progress 0.5
            // gives 1 - 0.5 * 0.75 = 0.625.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // At progress 0 the content is fully transparent but still measured and
                        // laid out.
                        alpha = progress * Alpha
                    }.align(
                        BiasAlignment(
                            0f, 1f - (1f - progress) * 0.75f
                        )
                    )
            ) {

                header()
            }
            Box(modifier = Modifier.statusBarsPadding().fillMaxSize()) {

                // The layout below checks for exactly one child, which is why the row and the tab
                // are wrapped in a single Column.
                CollapsingToolbarLayout(progress = progress) {

                    Column {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacing16)
                                .padding(top = toolbarTopPadding),
                            horizontalArrangement = Arrangement.spacedBy(spacing8)
                        ) {

                            // The back button is always shown, whatever the other flags and
                            // callbacks are.
                            RoundedButton(
                                progress = progress,
                                icon = painterResource(id = R.drawable.arrow_left),
                                onClick = { onBackClicked() }
                            )

                            Text(
                                text = title,
                                modifier = Modifier
                                    .weight(1f)
                                    .graphicsLayer {
                                        // The title only shows while progress is below 0.25:
                                        // progress 0.1 gives (0.25 - 0.1) * 4 = 0.6, and progress
                                        // 0.25 or higher gives 0.
                                        alpha = ((0.25f - progress) * 4).coerceIn(0f, 1f)
                                    }
                                    .align(Alignment.CenterVertically),
                                color = MaterialTheme.onePassColorsPalette.shade100,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.onePassTypography.bodyDefaultBold
                            )

                            // The check-in button appears only when canCheckIn is true;
                            // isSmartCheckIn picks its icon and isCheckInLoading swaps the icon
                            // for a spinner.
                            if (canCheckIn) {
                                RoundedButton(
                                    progress = progress,
                                    icon = painterResource(
                                        id = if (isSmartCheckIn) {
                                            R.drawable.check_in_code_outlined
                                        } else {
                                            R.drawable.check_in_scan_outlined
                                        }
                                    ),
                                    buttonBgColor = MaterialTheme.onePassColorsPalette.tertiary500,
                                    isLoading = isCheckInLoading,
                                    onClick = onCheckInClicked
                                )
                            }

                            if (onShareClicked != null) {
                                // check null out as on-call process to initiate share action
                                RoundedButton(
                                    progress = progress,
                                    icon = painterResource(id = R.drawable.share),
                                    onClick = onShareClicked
                                )
                            }

                            if (onAddToFavoriteClicked != null) {
                                // check null out as on-call process to initiate add to favorite action

                                RoundedButton(
                                    progress = progress,
                                    icon = painterResource(
                                        id = if (isFavorite) {
                                            R.drawable.details_red_heart
                                        } else {
                                            R.drawable.details_heart
                                        }
                                    ),
                                    onClick = onAddToFavoriteClicked
                                )
                            }
                        }

                        // The tab shares the title's fade formula and top padding, so both appear
                        // together below progress 0.25.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = toolbarTopPadding
                                )
                                .graphicsLayer {
                                    alpha = ((0.25f - progress) * 4).coerceIn(0f, 1f)
                                }
                        ) {

                            tabs()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun CollapsingToolbarLayout(
    progress: Float,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Keying remember on progress rebuilds the policy whenever progress changes; without the key
    // the lambda would keep the first progress and the child would never move.
    val measurePolicy = remember(progress) {
        MeasurePolicy { measurables, constraints ->
            check(measurables.size == 1)

            // Measure each child.
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints)
            }

            // Set the size of the layout as big as it can
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Index 0 is always present because the check above allows exactly one measurable.
                val collapsableChild = placeables[0]

                // With maxHeight 400 and a 100 px child, progress 0 centres it at y 150, progress
                // 0.5 gives 75, and progress 1 pins it to the top at 0.
                val y = lerp(
                    (constraints.maxHeight - collapsableChild.height) / 2,
                    0,
                    progress
                )

                // Subtracting the child's width right-aligns it, so a full-width Column lands at x
                // 0; placeRelative mirrors the position in right-to-left layouts.
                collapsableChild.placeRelative(
                    x = constraints.maxWidth - collapsableChild.width,
                    y = y
                )
            }
        }
    }

    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
private fun RoundedButton(
    progress: Float,
    icon: Painter,
    buttonBgColor: Color = MaterialTheme.onePassColorsPalette.shade0,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    with(LocalDensity.current) {
        // Icon size shrinks from 24dp at progress 0 to 16dp at progress 1 while padding grows from
        // 0 to 12dp. The button's footprint is therefore 24dp at 0, 32dp at 0.5 (20 + 12) and 40dp
        // at 1.
        val iconSize = lerp(
            sizing24.toPx(),
            sizing16.toPx(),
            progress
        ).toDp()
        val iconPadding = lerp(
            sizing0.toPx(),
            sizing12.toPx(),
            progress
        ).toDp()

        // copy replaces the colour's own alpha with progress, so the background is invisible at
        // progress 0 whatever alpha buttonBgColor had.
        val modifier = Modifier.background(buttonBgColor.copy(alpha = progress * Alpha), RoundedCornerShape(sizing048))

        Box(
            modifier = modifier.clickable { if (isLoading.not()) onClick() }
        ) {
            if (isLoading) {
                // The spinner takes the same padding and size as the icon, so the button keeps its
                // footprint while loading.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(iconPadding)
                        .size(iconSize),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    strokeWidth = sizing2
                )
            } else {
                Image(
                    painter = icon,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(iconPadding)
                        .size(iconSize),
                    colorFilter = if (progress == 0f) {
                        ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral700)
                    } else {
                        null
                    }
                )
            }
        }
    }
}
