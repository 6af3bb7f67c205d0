/*
 * Renders a titled section with a description and a horizontally scrolling row of provider cards,
 * optionally followed by an "explore all" tile. Each entry of branchData becomes one ProviderCard,
 * which receives the shared showAccessWarning flag and the onGymClicked callback unchanged. The
 * trailing tile is composed only when onExploreAll is supplied, and tapping it calls that
 * callback.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.home.domain.entity.ProviderData
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing268
import com.brilatro.uicomponent.foundation.sizing.sizing272
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The modifier applies only to the outer Column; each card and the tile build their own modifiers.
 * Because onExploreAll defaults to null, callers that omit it get cards only.
 */
@Composable
fun ProvidersList(
    branchData: List<ProviderData>,
    modifier: Modifier,
    title: String,
    desc: String,
    showAccessWarning: Boolean,
    onGymClicked: (id: Int) -> Unit,
    onExploreAll: (() -> Unit)? = null,
) {
    // The typography and palette are read once so that the description, the tile border and the
    // tile label share the same theme values.
    val typography = MaterialTheme.onePassTypography
    val colors = MaterialTheme.onePassColorsPalette
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(text = title)
        // The description is indented at the start by spacing20 but has no end padding, and its
        // bottom spacing separates it from the row of cards.
        Text(
            modifier = Modifier.padding(
                start = spacing20,
                top = spacing4,
                bottom = spacing20
            ),
            text = desc,
            style = typography.footnoteRegular,
            color = colors.neutral700
        )
        // The row has no content padding, so the first card starts at the row's left edge, while
        // the description above it is indented.
        LazyRow {
            // Every card has a fixed width of sizing272 and end padding of spacing16, which spaces
            // neighbouring cards. An empty list composes no cards, but the title and description
            // still appear.
            items(branchData) { data ->
                ProviderCard(
                    modifier = Modifier
                        .padding(end = spacing16)
                        .width(sizing272),
                    providerData = data,
                    showAccessWarning = showAccessWarning,
                    onGymClicked = onGymClicked,
                )
            }
            // The tile is added after all the cards, so it is always the last item. If branchData
            // is empty, it is the only item in the row.
            if (onExploreAll != null) {
                item {
                    // The whole sizing96 by sizing268 area is the tap target. Its background fades
                    // horizontally from neutral100 on the left to transparent on the right.
                    Column(
                        modifier = Modifier
                            .size(sizing96, sizing268)
                            .clickable { onExploreAll() }
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        colors.neutral100,
                                        Color.Transparent,
                                    )
                                ),
                                shape = RoundedCornerShape(sizing8),
                            )
                            .clip(RoundedCornerShape(sizing8)),
                        verticalArrangement = Arrangement.spacedBy(spacing8, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Padding is applied after the border, so the space sits inside the
                        // rounded frame. The content description is null, so only the text label
                        // below describes the tile.
                        Image(
                            modifier = Modifier
                                .border(
                                    width = sizing1,
                                    color = colors.primary500,
                                    shape = RoundedCornerShape(sizing8),
                                )
                                .padding(spacing8),
                            painter = painterResource(R.drawable.arrow_right_long),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(R.string.explore_all),
                            style = typography.footnoteRegular,
                            color = colors.neutral900
                        )
                    }
                }
            }
        }
    }

}
