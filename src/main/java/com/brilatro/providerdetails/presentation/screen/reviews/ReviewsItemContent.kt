/*
 * Draws one row of the paged reviews list: the lazy list calls this function object with each
 * index, and any loaded review is passed to AllReviews.
 */
package com.brilatro.providerdetails.presentation.screen.reviews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.brilatro.providerdetails.data.model.BranchReviews

// Shows the review at the given index; items that are not loaded yet (null) are skipped.
internal class ReviewsItemContent(
    private val reviewsList: LazyPagingItems<BranchReviews>
) {

    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // Reading a LazyPagingItems entry by index also tells Paging which item was reached, which
        // can start loading the next page.
        reviewsList[index]?.let {
            AllReviews(it)
        }
    }
}
