/*
 * Draws the favourite branches screen from a single retrieval state, with a top bar whose back
 * arrow is always shown. Loading shows a skeleton list, an error shows its message, and success
 * shows a pull-to-refresh area holding either an empty state or one row per branch. Every user
 * action (back, refresh, explore and item click) is only forwarded as a FavoritesIntentEvent
 * through onEventIntent. The screen keeps no state of its own, so the caller must pass in new
 * favoritesUiState and isRefreshing values for anything to change.
 */
package com.brilatro.favorites.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.screen.PullToRefreshLayout
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.favorites.presentation.uiState.FavoritesIntentEvent
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun FavoritesBranchesScreen(
    favoritesUiState: DataRetrieveUiState<List<BranchData>>,
    isRefreshing: Boolean,
    onEventIntent: (FavoritesIntentEvent) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            TopBar(
                centerTitle = stringResource(id = R.string.favourites_places),
                onLeftIconClick = {
                    onEventIntent(FavoritesIntentEvent.OnBackPressed)
                },
            )
        },
    ) { contentPadding ->
        when (favoritesUiState) {
            // LoadingUiState is matched by equality rather than with is, so it is a single shared
            // instance with no data.
            DataRetrieveUiState.LoadingUiState -> {
                FavoritesSkeletonLoading(
                    modifier = Modifier.padding(contentPadding),
                )
            }

            is DataRetrieveUiState.ErrorUiState -> ErrorScreen(
                modifier = Modifier.padding(contentPadding),
                errorMsg = favoritesUiState.errorMsg
            )

            is DataRetrieveUiState.SuccessUiState -> {
                // The scaffold's contentPadding is applied first so the area starts below the top
                // bar, then it fills the remaining space and adds spacing16 above the content.
                // isRefreshing is separate from favoritesUiState, so a refresh keeps the current
                // list on screen.
                PullToRefreshLayout(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxSize()
                        .padding(top = spacing16),
                    isRefreshing = isRefreshing,
                    onRefresh = { onEventIntent(FavoritesIntentEvent.OnRefresh) },
                ) {
                    val branches = favoritesUiState.data
                    // An empty list still sits inside the pull-to-refresh area, so the user can
                    // refresh from the empty state.
                    if (branches.isEmpty()) {
                        FavoritesEmptyState(
                            onExploreClick = { onEventIntent(FavoritesIntentEvent.OnExplorePressed) },
                        )
                    } else {
                        LazyColumn {
                            items(branches) { branch ->
                                FavoriteBranchItem(
                                    branch = branch,
                                    onClick = { onEventIntent(FavoritesIntentEvent.OnFavItemClicked(it)) },
                                )
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}

@Composable
private fun FavoritesSkeletonLoading(
    modifier: Modifier = Modifier,
) {
    // The placeholders use spacing16 both as outer padding and as the gap between items.
    LazyColumn(
        modifier = modifier.padding(spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16),
    ) {
        // This is called inside the LazyColumn block, so it adds its placeholder items to this
        // list's scope.
        favoritesSkeletonLoadingItems()
    }
}
