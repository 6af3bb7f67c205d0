/*
 * Renders a paging list in a LazyColumn whose rows depend on a UiState derived from the paging
 * items: an optional top item, the data rows, and one trailing status item. The state is computed
 * once per composition pass and drives every branch below.
 */
package com.brilatro.core.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.brilatro.core.presentation.uiStates.UiState
import com.brilatro.core.presentation.utils.toState
import com.brilatro.uicomponent.foundation.spacing.spacing8

@Composable
fun <T : Any> PagingColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(
        space = spacing8,
    ),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    dataItems: LazyPagingItems<T>,
    topItem: (@Composable LazyItemScope.() -> Unit)? = null,
    canShowEmptyState: Boolean = true,
    emptyScreen: @Composable () -> Unit,
    loadingScreen: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    val uiState = dataItems.toState()
    LazyColumn(
        modifier = modifier,
        reverseLayout = false,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // During Loading the top item is skipped, so only the trailing loading screen shows.
        if (uiState !is UiState.Loading) {
            topItem?.let { item { it() } }
        }

        // Rows are emitted in every state but the first load, so a failed next page keeps them.
        if (uiState !is UiState.Loading) {
            items(dataItems.itemCount) {
                itemContent(dataItems[it]!!)
            }
        }
        // Trailing status item: loading indicator or empty state
        item {
            // With no else branch the trailing item stays empty otherwise; the empty check runs
            // only when not loading, so Idle with zero items shows emptyScreen.
            when {
                uiState is UiState.Loading || uiState is UiState.LoadingMore -> loadingScreen()
                canShowEmptyState && dataItems.itemCount == 0 -> emptyScreen()
            }
        }
    }
}
