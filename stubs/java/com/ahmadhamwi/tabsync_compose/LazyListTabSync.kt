/*
 * Stand-in for the tabsync compose library (com.ahmadhamwi.tabsync_compose), written for this
 * build from the app's callers; the library is not served by any registry reachable here.
 * lazyListTabSync keeps a tab row and a LazyColumn in step: tab i belongs to the list item
 * tabsAvailability[i]. Selecting a tab scrolls the list to its item; scrolling the list selects the
 * last tab whose item is at or above the first visible item (or, once the list can scroll no
 * further, the last tab whose item is visible).
 */
package com.ahmadhamwi.tabsync_compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.launch

/** What lazyListTabSync hands back, destructured by its callers in this order. */
data class TabSyncState(
    val selectedTabIndex: Int,
    val setSelectedTabIndex: (Int) -> Unit,
    val lazyListState: LazyListState,
)

@Composable
fun lazyListTabSync(
    tabsAvailability: List<Int>,
): TabSyncState {
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // True while the list scrolls because a tab was selected; that scroll must not move the tab.
    var scrollingToTab by remember { mutableStateOf(false) }
    val tabItems by rememberUpdatedState(tabsAvailability)

    LaunchedEffect(lazyListState) {
        snapshotFlow {
            val visible = lazyListState.layoutInfo.visibleItemsInfo.map { it.index }
            Triple(lazyListState.firstVisibleItemIndex, lazyListState.canScrollForward, visible)
        }.collect { (firstVisible, canScrollForward, visible) ->
            if (scrollingToTab) return@collect
            val tab = if (!canScrollForward && visible.isNotEmpty()) {
                tabItems.indexOfLast { it in visible }
            } else {
                tabItems.indexOfLast { it <= firstVisible }
            }
            if (tab >= 0) selectedTabIndex = tab
        }
    }

    val setSelectedTabIndex: (Int) -> Unit = { tab ->
        tabItems.getOrNull(tab)?.let { item ->
            selectedTabIndex = tab
            scope.launch {
                scrollingToTab = true
                try {
                    lazyListState.animateScrollToItem(item)
                } finally {
                    scrollingToTab = false
                }
            }
        }
    }

    return TabSyncState(selectedTabIndex, setSelectedTabIndex, lazyListState)
}
