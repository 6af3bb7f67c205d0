/*
 * Renders a provider's amenities section: a title, then either a horizontally scrolling row of
 * bordered cards with an outlined button beneath, or a fallback when the list is empty. Each card
 * shows one Amenity's name followed by at most three of its assigned amenities' names. The button
 * forwards clicks through onAmenitiesClicked, so whatever happens on click is decided by the
 * caller.
 */
package com.brilatro.providerdetails.presentation.screen.amenities

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.providerdetails.data.model.Amenity
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing156
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller's modifier is applied only to the outer Box; the row, cards and button each build
 * their own Modifier chains, so the caller's sizing and padding reach them only through that Box.
 */
@Composable
fun Amenities(
    amenities: List<Amenity>,
    amenitiesCount: Int,
    modifier: Modifier,
    onAmenitiesClicked: () -> Unit,
) {
    Box(modifier = modifier) {
        Column {
            SectionTitle(text = stringResource(R.string.Amenities))
            // The section title is drawn in both cases; only the content below it switches on
            // whether there is at least one amenity.
            if (amenities.isNotEmpty()) {
                // This end padding adds to each card's own end padding, so the last card ends with
                // extra trailing space.
                LazyRow(modifier = Modifier.padding(end = spacing12)) {
                    // Inside this lambda, it is the Amenity for the current card; nested forEach
                    // lambdas below rebind it to an assigned amenity.
                    items(amenities) {
                        // Every card has the same fixed height no matter how many rows it holds,
                        // while its width follows its widest text.
                        Box(
                            modifier =
                                Modifier
                                    .padding(top = spacing12, end = spacing12)
                                    .height(sizing156)
                                    .border(
                                        width = BorderWidthDefault,
                                        color = MaterialTheme.onePassColorsPalette.neutral100,
                                        shape = RoundedCornerShape(spacing12),
                                    ),
                        ) {
                            Column(modifier = Modifier.padding(spacing12)) {
                                // The card heading uses bold type in a darker neutral, and the
                                // rows under it use regular type in a lighter neutral, which
                                // visually separates the group name from its items.
                                Text(
                                    text = it.name,
                                    modifier =
                                        Modifier.padding(
                                            start = spacing12,
                                            top = spacing12,
                                            end = spacing12,
                                        ),
                                    style = MaterialTheme.onePassTypography.bodyDefaultBold,
                                    color = MaterialTheme.onePassColorsPalette.neutral700,
                                )
                                // With more than three assigned amenities, only the first three
                                // are listed. For example, five items show three rows, while three
                                // items fall to the else branch and show all three, so a card
                                // never lists more than three.
                                if (it.assignedAmenities.size > 3) {
                                    it.assignedAmenities.take(3).forEach {
                                        Text(
                                            text = it.name,
                                            modifier =
                                                Modifier.padding(
                                                    start = spacing12,
                                                    top = spacing12,
                                                    end = spacing12,
                                                ),
                                            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                                            color = MaterialTheme.onePassColorsPalette.neutral500,
                                        )
                                    }
                                } else {
                                    // Draws every assigned amenity with the same padding and style
                                    // as the capped branch, so both branches look the same.
                                    it.assignedAmenities.forEach {
                                        Text(
                                            text = it.name,
                                            modifier =
                                                Modifier.padding(
                                                    start = spacing12,
                                                    top = spacing12,
                                                    end = spacing12,
                                                ),
                                            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                                            color = MaterialTheme.onePassColorsPalette.neutral500,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The button sits inside the non-empty branch, so it appears only when at least
                // one amenity exists.
                OnePassOutlinedButton(
                    modifier =
                        Modifier
                            .padding(top = spacing16, bottom = spacing16)
                            .fillMaxWidth()
                            .height(sizing048),
                    onClick = { onAmenitiesClicked() },
                ) {
                    // The appended count is amenitiesCount as given by the caller, which may differ
                    // from the number of cards shown in the row.
                    Text(
                        text = stringResource(R.string.showAllAmenities) + " ($amenitiesCount)",
                        style = MaterialTheme.onePassTypography.bodySmallRegular,
                    )
                }
            } else {
                // An empty list replaces both the card row and the button with this fallback.
                NoAmenities()
            }
        }
    }
}
