/*
 * Renders one search result as a bordered card. The top is a clickable header row with the
 * provider logo, branch and provider names, categories, rating and ratings count, and below it
 * sits at most one booking row. The cell keeps no state of its own and only forwards taps to the
 * caller's callbacks: the header passes the gym id, a booking card passes its class or product,
 * and ShowMoreItem calls onShowMoreClicked. When both branchClass and product are null, only the
 * header is drawn.
 */
package com.brilatro.search.presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.data.mappers.toLocalizedString
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.presentation.screen.bookingoptions.BookingClassCard
import com.brilatro.providerdetails.presentation.screen.bookingoptions.BookingServiceCard
import com.brilatro.search.domain.entity.SearchResultData
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing132
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

@Composable
fun SearchResultCell(
    searchResultData: SearchResultData,
    onProviderDetailsClicked: (Int) -> Unit,
    onBookClassClicked: (BranchClass) -> Unit,
    onBookServiceClicked: (BranchServiceProduct) -> Unit,
    onShowMoreClicked: () -> Unit,
) {
    // Modifiers apply in order, so the bottom padding comes before the border and the 12-unit gap
    // stays outside the outline, separating stacked cells. The clip is applied after the border,
    // so it clips only the content inside.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = spacing12)
            .border(
                width = sizing1,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = MaterialTheme.shapes.medium
            )
            .clip(
                shape = RoundedCornerShape(
                    spacing16
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // This padding puts the content 16 units inside the border. The spacedBy(spacing8)
        // arrangement only adds space when the booking row is present.
        Column(
            modifier = Modifier
                .padding(
                    spacing16
                ),
            verticalArrangement = Arrangement.spacedBy(
                spacing8,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole header row, logo and texts alike, is one click target. It passes
            // branchData.gymId rather than any branch-level value.
            Row(
                modifier = Modifier.clickable {
                    onProviderDetailsClicked(
                        searchResultData.branchData.gymId
                    )
                },
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo is clipped to 8-unit rounded corners and forced to a 48 by 48 square.
                // FillBounds stretches a non-square logo to fill that square instead of cropping
                // it.
                NetworkImage(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(spacing8))
                        .size(
                            spacing48
                        ),
                    url = searchResultData.branchData.providerLogo,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
                // weight(1f) gives this text column the width left over after the 48-unit logo and
                // the 8-unit gap, so long names wrap inside it rather than pushing the row wider.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The branch name line is dropped for an empty string. The provider name below
                    // is always shown.
                    if (searchResultData.branchData.branchName.isNotEmpty()) {
                        Text(
                            text = searchResultData.branchData.branchName,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                    }
                    // The 4-unit top padding applies even when there is no branch name above, so
                    // the provider name then starts slightly below the logo's top edge.
                    Text(
                        text = searchResultData.branchData.providerName,
                        modifier = Modifier.padding(top = spacing4),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.bodySmallBold,
                    )
                    // categories is nullable, and this check excludes both null and empty. The ?:
                    // "" below therefore only satisfies the type and is never taken. Long category
                    // lists are cut to one line with an ellipsis.
                    if (!searchResultData.branchData.categories.isNullOrEmpty()) {
                        Text(
                            text = searchResultData.branchData.categories ?: "",
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.onePassTypography.footnoteRegular
                        )
                    }
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The rate is always rendered, formatted by toDecimalString with argument
                        // 1. The ratings count next to it is optional.
                        val rate = searchResultData.branchData.rate
                        Row(
                            modifier = Modifier.padding(top = spacing4),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // An 8-unit star icon with an empty content description, followed by 2
                            // units of space before the rate text.
                            Icon(
                                painterResource(R.drawable.star),
                                "",
                                modifier = Modifier
                                    .padding(end = spacing2)
                                    .size(spacing8)
                            )
                            Text(
                                text = rate.toDecimalString(1),
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular,
                            )
                        }
                        // The count is shown only when ratingsCount is non-null. It is formatted
                        // with toLocalizedString and inserted into the R.string.x_ratings
                        // template, with 8 units of start padding separating it from the rating.
                        searchResultData.branchData.ratingsCount?.let {
                            Text(
                                text = stringResource(R.string.x_ratings, it.toLocalizedString()),
                                modifier = Modifier.padding(start = spacing8, top = spacing4),
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular
                            )
                        }
                    }
                }
            }
            // A class offer takes precedence; the service product is shown only when there is no class.
            searchResultData.branchClass?.let {
                // IntrinsicSize.Min makes the row take the smallest height its children need, so
                // the card and ShowMoreItem share one height. Unlike the product branch, this row
                // adds 8 units of vertical padding.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .padding(vertical = spacing8),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = spacing4,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The card takes all width left after ShowMoreItem and is fixed at 132 units
                    // tall. It gets 4 horizontal and 16 vertical units of inner padding, and its
                    // trailing lambda forwards to onBookClassClicked.
                    BookingClassCard(
                        Modifier
                            .weight(1f)
                            .height(spacing132),
                        PaddingValues(horizontal = spacing4, vertical = spacing16),
                        it
                    ) {
                        onBookClassClicked(it)
                    }
                    // ShowMoreItem sits to the right of the class card and has the same height
                    // because of the intrinsic row height.
                    ShowMoreItem {
                        onShowMoreClicked()
                    }
                }
            } ?: searchResultData.product?.let {
                // This branch runs only when branchClass is null. The let above returns the Row's
                // Unit, which is never null, so a present class always stops the elvis.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = spacing4,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No fixed height is set here, unlike the class card, so this row's height
                    // comes from the service card's own intrinsic minimum.
                    BookingServiceCard(
                        Modifier
                            .weight(1f),
                        it,
                    ) {
                        onBookServiceClicked(it)
                    }
                    // Uses the same show-more callback as the class branch, so the caller cannot
                    // tell which kind of offer was shown.
                    ShowMoreItem {
                        onShowMoreClicked()
                    }
                }
            }
        }
    }
}
