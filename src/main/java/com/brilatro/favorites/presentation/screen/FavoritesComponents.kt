/*
 * Building blocks of the favourite branches screen: the empty state with its explore action, one
 * row per favourite branch drawn as the home gym card, and the loading placeholders. A row's tap
 * hands on the branch id only.
 */
package com.brilatro.favorites.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.core.presentation.screen.EmptyScreen
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.home.presentation.components.GymCard
import com.brilatro.uicomponent.foundation.sizing.sizing168
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.shimmer.ShimmerBox

private const val SKELETON_ITEMS_COUNT = 4

@Composable
fun FavoritesEmptyState(
    onExploreClick: () -> Unit,
) {
    EmptyScreen(
        imgResId = R.mipmap.empty_state_generic,
        emptyTitle = stringResource(R.string.add_branch_to_favorite),
        emptyMessage = stringResource(R.string.add_branch_to_favorite_desc),
        actionBtnTitle = R.string.explore,
        onActionClick = onExploreClick,
    )
}

@Composable
fun FavoriteBranchItem(
    branch: BranchData,
    onClick: (branchId: Int) -> Unit,
) {
    GymCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16, vertical = spacing8),
        branchData = branch,
        onGymClicked = onClick,
    )
}

fun LazyListScope.favoritesSkeletonLoadingItems() {
    items(SKELETON_ITEMS_COUNT) {
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing168),
            cornerRadius = spacing16,
        )
    }
}
