/*
 * Builds the reviews section of a provider details screen with Jetpack Compose. Reviews is the
 * entry point: it always shows a section title, then either a rating summary, a horizontally
 * scrolling strip of review cards and a show-all button, or an empty state, depending on whether
 * any reviews were passed in. RateSection and ReviewsItem are stateless children that size
 * themselves from the current screen width read through LocalConfiguration. All clicks go back to
 * the caller through the lambdas passed to Reviews, so no state is held here.
 */
package com.brilatro.providerdetails.presentation.screen.reviews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.providerdetails.domain.entity.BranchReview
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.providerdetails.presentation.screen.incorrectInformation.ReportIncorrectInformation
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing100
import com.brilatro.uicomponent.foundation.sizing.sizing192
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing128
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing28
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing56
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.toFormattedDate

/**
 * Takes the summary figures and the review list separately, so the rate and count shown always
 * come from the caller and are never worked out from reviewsList. The list can be null, and null
 * is treated the same as an empty list.
 */
@Composable
fun Reviews(
    rate: Double,
    reviewsCount: Double,
    reviewsList: List<BranchReview>?,
    isGuestMode: Boolean,
    onReviewsClicked: () -> Unit,
    onReportIncorrectInformationClicked: () -> Unit
) {
    // The large bottom padding leaves space below the last element of the section.
    Column(modifier = Modifier.padding(bottom = spacing128)) {
        Box(
            modifier = Modifier.padding(start = spacing16, top = spacing32),
            contentAlignment = Alignment.TopStart
        ) {
            SectionTitle(text = stringResource(R.string.what_people_say))
        }
        // Both null and empty lists take the NoReviews branch, so the rate summary and the
        // show-all button only appear when at least one review is present.
        if (!reviewsList.isNullOrEmpty()) {
            Box(
                modifier = Modifier.padding(start = spacing16, end = spacing20),
                contentAlignment = Alignment.TopStart,
            ) {
                RateSection(rate, reviewsCount)
            }

            LazyRow(
                modifier = Modifier.padding(
                    start = spacing16,
                    end = spacing12
                )
            ) {
                // Each list element becomes one fixed-size card. LazyRow only composes the cards
                // that are visible, so a long list does not build every card at once.
                items(reviewsList) { review ->
                    ReviewsItem(review)
                }
            }
            // Clicking does not filter or load anything here; it only calls onReviewsClicked and
            // leaves navigation to the caller.
            OnePassOutlinedButton(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(sizing048),
                onClick = { onReviewsClicked() }
            ) {
                // The label is the localized text followed by the review count in parentheses,
                // formatted with toDecimalString(0), so a count of 42.0 is appended as " (42)".
                Text(
                    text = stringResource(R.string.provider_show_all_reviews) + " (${reviewsCount.toDecimalString(0)})",
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }
        } else {
            NoReviews()
        }
        // Hidden in guest mode. Because AnimatedVisibility is used, toggling isGuestMode animates
        // the report entry in or out instead of switching it instantly.
        AnimatedVisibility(visible = !isGuestMode) {
            ReportIncorrectInformation(onReportIncorrectInformationClicked)
        }
    }

}

/**
 * Shows two equal tiles side by side: the overall rate on the left and the review count on the
 * right. The count is a Double and is formatted with toDecimalString, the same as the rate.
 */
@Composable
fun RateSection(rate: Double, reviewsCount: Double) {
    // Read during composition, so the tile widths are recalculated when the configuration changes,
    // for example on rotation.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing20),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The modifier order matters here. The background is applied before the padding and
            // size, so it fills the whole box. The padding wraps the sized content, which makes
            // the tile's outer width (screenWidth / 2 - spacing56) + 2 × spacing12. On a 360dp
            // screen that is 180dp - spacing56 + 2 × spacing12.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.onePassColorsPalette.neutral50,
                        shape = RoundedCornerShape(spacing16)
                    )
                    .padding(start = spacing12, end = spacing12)
                    .size(
                        width = ((screenWidth / 2) - spacing56),
                        height = sizing100
                    )
            ) {
                Column(
                    modifier = Modifier.padding(bottom = spacing2),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The rate is formatted with toDecimalString(1), while the count below is
                    // formatted with the default argument.
                    Text(
                        text = rate.toDecimalString(1),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.h4
                    )
                    Text(
                        text = stringResource(R.string.provider_overall_Rating),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular
                    )
                }
            }
            // Uses the same sizing as the rate tile so the two tiles match. SpaceBetween on the
            // row pushes them to opposite edges, and any leftover width becomes the gap between
            // them.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.onePassColorsPalette.neutral50,
                        shape = RoundedCornerShape(spacing16)
                    )
                    .padding(start = spacing12, end = spacing12)
                    .size(
                        width = ((screenWidth / 2) - spacing56),
                        height = sizing100
                    )
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = reviewsCount.toDecimalString(),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.h4
                    )
                    Text(
                        text = stringResource(R.string.reviews),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular
                    )
                }
            }
        }
    }
}

/**
 * Draws one review card at a fixed size, taken from the screen width and sizing192. Because the
 * height is fixed, every element inside has to fit within it, and that is why the comment text is
 * capped in lines.
 */
@Composable
fun ReviewsItem(review: BranchReview) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The size is applied first, then padding, then border. The border is drawn inside the top and
    // end padding, so the visible outline is spacing16 smaller than the box on those sides, and
    // that margin separates neighbouring cards in the LazyRow. On a 360dp screen each card takes
    // 360dp minus spacing56.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .size(
                width = (screenWidth - spacing56),
                height = sizing192
            )
            .padding(
                top = spacing16,
                end = spacing16
            )
            .border(
                width = BorderWidthDefault,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = RoundedCornerShape(spacing12)
            )
    ) {
        Column {
            Row(
                modifier = Modifier
                    .padding(top = spacing16)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = spacing16,
                        top = spacing20,
                        end = spacing16
                    )
                ) {
                    Text(
                        text = review.reviewName,
                        style = MaterialTheme.onePassTypography.bodyLargeBold,
                        color = MaterialTheme.onePassColorsPalette.neutral900
                    )

                    // The creation date is parsed with the first pattern and reformatted with the
                    // second. If creationDate is null or toFormattedDate returns null, the ?.let
                    // skips the Text, so no date line is drawn at all.
                    review.creationDate?.toFormattedDate("yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy")?.let { formattedDate ->
                        Text(
                            text = formattedDate,
                            modifier = Modifier
                                .padding(top = spacing8),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                    }
                }
            }

            // The two padding modifiers are chained, so the bottom spacing2 is added on top of the
            // start, top and end padding.
            Row(
                modifier = Modifier
                    .padding(bottom = spacing2)
                    .padding(
                        start = spacing16,
                        top = spacing28,
                        end = spacing16
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.star),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = spacing8)
                        .size(size = spacing16)
                )
                Text(
                    text = review.rating.toDecimalString(),
                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                    color = MaterialTheme.onePassColorsPalette.neutral700
                )
            }

            // Comments are capped at two lines with an ellipsis so that long text stays inside the
            // card's fixed sizing192 height.
            Text(
                text = review.comments,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .padding(spacing16)
                    .width(IntrinsicSize.Max),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular
            )
        }
    }
}
