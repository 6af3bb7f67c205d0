/*
 * Builds the lazy column body for paged reviews by making one item slot per loaded count and
 * filling each slot through ReviewsItemContent.
 */
package com.brilatro.providerdetails.presentation.screen.reviews

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.brilatro.providerdetails.data.model.BranchReviews

internal class ReviewsListContent(
    private val reviewsList: LazyPagingItems<BranchReviews>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Because itemCount is read again on each recomposition, the slot count grows as pages
        // arrive; empty slots draw nothing.
        lazyColumn.items(
            count = reviewsList.itemCount,
            itemContent = { index -> ReviewsItemContent(reviewsList)(this, index) },
        )
    }
}
