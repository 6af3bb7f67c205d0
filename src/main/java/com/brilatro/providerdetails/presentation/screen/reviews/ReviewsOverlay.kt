/*
 * The all-reviews sheet of the branch details screen: the rating summary above the paged list of
 * reviews, each drawn as a review card. A spinner shows while the first page is being requested.
 */
package com.brilatro.providerdetails.presentation.screen.reviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.data.model.BranchReviews
import com.brilatro.providerdetails.domain.entity.BranchReview
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * Shows the reviews in a full-size, draggable overlay. ratingsCount and totalRatings only go to
 * RateSection, and the overlay's dismiss is onDismiss passed through ReviewsOverlayDismiss.
 */
@Composable
fun ReviewsOverlay(
    ratingsCount: Double,
    totalRatings: Double,
    isLoading: Boolean,
    reviews: LazyPagingItems<BranchReviews>,
    onDismiss: () -> Unit,
) {
    Overlay(
        overlayContentModel = OverlayContentModel(
            toolbarTitle = OverlayText(stringResource(R.string.what_people_say)),
            extraElements = {
                Column(modifier = Modifier.fillMaxSize().padding(horizontal = spacing16)) {
                    // The rating summary sits at the top of the column, so it stays in place while
                    // the list below it scrolls.
                    RateSection(ratingsCount, totalRatings)
                    // isLoading comes from the caller. The list below is composed whether or not
                    // the spinner shows, so items that are already loaded stay visible under it.
                    if (isLoading) {
                        Box(modifier = Modifier.fillMaxWidth().padding(spacing16), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = MaterialTheme.onePassColorsPalette.primary500)
                        }
                    }
                    // The list is the last child of the column. Its rows come from
                    // ReviewsListContent, built over the same paging items, which also drives when
                    // more pages load.
                    LazyColumn(modifier = Modifier.fillMaxSize(), content = ReviewsListContent(reviews))
                }
            }
        ),
        overlayConfiguration = OverlayConfiguration(isDraggable = true, size = Size.FULL),
        onDismiss = ReviewsOverlayDismiss(onDismiss),
    )
}

/**
 * One loaded review of the paged list, drawn with the same card as the reviews section.
 */
@Composable
fun AllReviews(review: BranchReviews) {
    // Copies the paged BranchReviews into a domain BranchReview field by field, so that
    // ReviewsItem can draw it. Only id, reviewName, comments, rating and creationDate are carried
    // over.
    ReviewsItem(
        BranchReview(
            id = review.id,
            reviewName = review.reviewName,
            comments = review.comments,
            rating = review.rating,
            creationDate = review.creationDate
        )
    )
}
