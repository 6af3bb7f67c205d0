/*
 * Shows one story at a time, full screen, with a strip of progress indicators overlaid at the
 * chosen alignment. Each indicator reports when its animation finishes, and that advances the
 * story. Two page counters are involved. The one in ListOfIndicators decides which indicator is
 * current. The one in Stories decides which story content is drawn. They stay in step only because
 * the indicator row pushes each new index up through animateToPage. Playback starts at page 0 and
 * stops after the last story; there is no looping or manual navigation.
 */
package com.brilatro.providerdetails.presentation.components.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.brilatro.uicomponent.foundation.border.BorderRadiusL
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.spacing.spacing16

import com.brilatro.uicomponent.foundation.spacing.spacing4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A customizable stories composable that displays a sequence of stories with indicators.
 *
 * @param modifier The modifier to apply to this element.
 * @param numberOfPages The total number of stories.
 * @param spaceBetweenIndicator The space between each indicator. Default: 4dp
 * @param indicatorBackgroundColor The background color of the indicators. Default: LightGray
 * @param indicatorProgressColor The color of the indicator progress. Default: White
 * @param indicatorRawBackgroundColor The end color of the gradient behind the indicators row. Default: DarkGray
 * @param slideDurationInSeconds The duration of each story in seconds. Default: 5 seconds
 * @param hideIndicators If true, indicators will be hidden; if false, indicators will be shown. Default: False
 * @param indicatorSize The size of the indicator height. Default: sizing2
 * @param onEveryStoryChange Callback function invoked when the current story changes.
 * @param alignment The alignment of the indicators and the content above them. Default: BottomCenter
 * @param contentAboveIndicator Composable lambda content displayed above the indicators.
 * @param content Composable lambda content representing each individual custom story.
 */

@Composable
fun Stories(
    modifier: Modifier = Modifier,
    numberOfPages: Int,
    spaceBetweenIndicator: Dp = spacing4,
    indicatorBackgroundColor: Color = Color.LightGray,
    indicatorProgressColor: Color = Color.White,
    indicatorRawBackgroundColor: Color = Color.DarkGray,
    slideDurationInSeconds: Long = 5, // Duration of each story in seconds
    hideIndicators: Boolean = false,
    indicatorSize: Dp = sizing2,
    onEveryStoryChange: ((Int) -> Unit)? = null,
    alignment: Alignment = Alignment.BottomCenter,
    contentAboveIndicator: @Composable () -> Unit,
    content: @Composable (index: Int) -> Unit
) {
    // Index of the story content being drawn. It is remembered across recompositions and changed
    // only by the animateToPage callback, so it starts at 0 and is not reset if numberOfPages
    // changes.
    var currentPage by remember { mutableIntStateOf(0) }
    // The scope is tied to this composable's lifetime and is handed to the indicators. Any advance
    // they launch is cancelled when Stories leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading the state here means each page change recomposes the Box content, so content is
        // called again with the new index.
        val currentIndex = currentPage
        content(currentIndex)
        // Drawn after content in the same Box, so the caption and indicators sit on top of the
        // story.
        Column(
            modifier = Modifier.align(alignment),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            contentAboveIndicator()
            Row(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                indicatorRawBackgroundColor
                            )
                        )
                    )
                    .padding(horizontal = spacing16)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A Spacer with only padding ends up twice spaceBetweenIndicator wide. Together
                // with the spacer after each indicator, this leaves equal gaps at both ends of the
                // row.
                Spacer(modifier = Modifier.padding(spaceBetweenIndicator))

                ListOfIndicators(
                    numberOfPages = numberOfPages,
                    indicatorBackgroundColor = indicatorBackgroundColor,
                    indicatorProgressColor = indicatorProgressColor,
                    slideDurationInSeconds = slideDurationInSeconds,
                    hideIndicators = hideIndicators,
                    coroutineScope = coroutineScope,
                    spaceBetweenIndicator = spaceBetweenIndicator,
                    sizing = indicatorSize,
                    animateToPage = { page -> currentPage = page },
                    onEveryStoryChange = onEveryStoryChange
                )
            }
        }
    }
}

/**
 * Draws one LinearIndicator per page and keeps its own current index, which starts at 0. When the
 * current indicator's animation completes, the index advances, and the new page is reported to the
 * caller and to Stories. Each indicator takes weight 1 with fill off, so indicators share the row
 * width but may be narrower than their share.
 */
@Composable
private fun RowScope.ListOfIndicators(
    numberOfPages: Int,
    indicatorBackgroundColor: Color,
    indicatorProgressColor: Color,
    slideDurationInSeconds: Long,
    hideIndicators: Boolean,
    coroutineScope: CoroutineScope,
    spaceBetweenIndicator: Dp,
    sizing: Dp,
    animateToPage: (Int) -> Unit,
    onEveryStoryChange: ((Int) -> Unit)? = null
) {
    // Decides which indicator has startProgress set. It is kept apart from the Stories counter but
    // moves in step with it through animateToPage.
    var currentPage by remember { mutableIntStateOf(0) }
    repeat(numberOfPages) { index ->
        LinearIndicator(
            modifier = Modifier
                .padding(top = spacing16, bottom = spacing16)
                .clip(RoundedCornerShape(BorderRadiusL))
                .weight(1f, fill = false),
            startProgress = index == currentPage,
            indicatorBackgroundColor = indicatorBackgroundColor,
            indicatorProgressColor = indicatorProgressColor,
            slideDurationInSeconds = slideDurationInSeconds,
            hideIndicators = hideIndicators,
            sizing = sizing,
            onAnimationEnd = {
                coroutineScope.launch {
                    // Example with numberOfPages = 3: completions take the counter 0→1→2→3. At 3
                    // the check fails, so no indicator is current, no callback fires, and the last
                    // story stays on screen.
                    currentPage++
                    if (currentPage < numberOfPages) {
                        // Called only on advances, so the first story (index 0) is never reported.
                        // It runs before Stories switches its content.
                        onEveryStoryChange?.invoke(currentPage)
                        // Sets the Stories counter, which changes the content that is shown.
                        animateToPage(currentPage)
                    }
                }
            }
        )
        // Trailing gap after every indicator, including the last, which mirrors the leading
        // spacer.
        Spacer(modifier = Modifier.padding(spaceBetweenIndicator))
    }
}
