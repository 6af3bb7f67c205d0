/*
 * Stand-in for the wheel picker compose library (com.ralderex.wheel_picker_compose), written for
 * this build from the app's callers; the library is not served by any registry reachable here.
 * WheelPicker is a vertical wheel of `count` rows, `rowCount` of them visible, that the user
 * scrolls or flings; when the scroll stops it settles on the row in the middle and reports that
 * row's index through onScrollFinished. A non-null answer from onScrollFinished is an index the
 * wheel moves to instead.
 */
package com.ralderex.wheel_picker_compose.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    count: Int,
    rowCount: Int,
    size: DpSize = DpSize(128.dp, 128.dp),
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
    content: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    val rows = rowCount.coerceAtLeast(1)
    val rowHeight = size.height / rows
    // Padding of half the visible rows above and below lets the first and the last row reach the
    // middle; the row at firstVisibleItemIndex is then the one in the middle.
    val edgePadding = rowHeight * (rows / 2)
    val rowHeightPx = with(LocalDensity.current) { rowHeight.toPx() }
    val state = rememberLazyListState(startIndex.coerceIn(0, (count - 1).coerceAtLeast(0)))
    val centredIndex by remember(count) {
        derivedStateOf {
            val next = if (state.firstVisibleItemScrollOffset > rowHeightPx / 2) 1 else 0
            (state.firstVisibleItemIndex + next).coerceIn(0, (count - 1).coerceAtLeast(0))
        }
    }
    val onFinished by rememberUpdatedState(onScrollFinished)

    // Each time a scroll (drag or fling) ends, settle on the middle row and report it; the first
    // value is the resting state before any scroll, which reports nothing.
    LaunchedEffect(state, count) {
        snapshotFlow { state.isScrollInProgress }
            .drop(1)
            .filter { !it }
            .collect {
                if (count == 0) return@collect
                val snapped = centredIndex
                if (state.firstVisibleItemIndex != snapped || state.firstVisibleItemScrollOffset != 0) {
                    state.animateScrollToItem(snapped)
                }
                val corrected = onFinished(snapped)
                if (corrected != null && corrected != snapped && corrected in 0 until count) {
                    state.animateScrollToItem(corrected)
                }
            }
    }

    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled) {
            Surface(
                modifier = Modifier.fillMaxWidth().height(rowHeight),
                shape = selectorProperties.shape,
                color = selectorProperties.color,
                border = selectorProperties.border,
            ) {}
        }
        LazyColumn(
            modifier = Modifier.size(size),
            state = state,
            contentPadding = PaddingValues(vertical = edgePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(count) { index ->
                Box(
                    modifier = Modifier
                        .height(rowHeight)
                        .alpha(if (index == centredIndex) 1f else 0.6f),
                    contentAlignment = Alignment.Center,
                ) {
                    content(index)
                }
            }
        }
    }
}
