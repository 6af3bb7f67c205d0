/*
 * Renders an explore card: a heading worded by the user's gender preference, then a tappable
 * map-style box with a grid image, a centred location animation and up to five round provider
 * thumbnails at fixed spots. ExploreSection reads the gender from the preferences state, builds
 * the heading text and passes each chosen provider's image URL to ProviderIcon, which shows it as
 * a small circular network image. Every tap on the box goes to onMapClick, and the icons have no
 * click handling of their own.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.home.domain.entity.GymSummaryData
import com.brilatro.preferences.presentation.uistates.PreferencesUiState
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing200
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing64
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing40
import com.brilatro.uicomponent.foundation.spacing.spacing60
import com.brilatro.uicomponent.foundation.spacing.spacing64
import com.brilatro.uicomponent.foundation.spacing.spacing87
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

@Composable
fun ExploreSection(
    modifier: Modifier = Modifier,
    exploreActivities: List<GymSummaryData>,
    preferencesUiState: PreferencesUiState,
    onMapClick: () -> Unit,
) {
    // Any state other than UserPreferencesState, or a null genderType inside it, falls back to
    // Male.
    val genderType = (preferencesUiState as? PreferencesUiState.UserPreferencesState)?.genderType
        ?: GenderType.Male
    // Only Male selects the men string, so every other GenderType value gets the women string.
    val gender = stringResource(
        if (genderType == GenderType.Male) R.string.men else R.string.women
    )
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // home_explore is formatted with the resolved gender word as its single argument.
        Text(
            text = stringResource(R.string.home_explore, gender),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
        )
        // Padding comes first in the chain, so the top gap lies outside both the border and the
        // tap area, which cover only the 200-high box below it.
        Box(
            modifier = Modifier
                .padding(top = spacing16)
                .height(sizing200)
                .fillMaxWidth()
                .border(
                    width = sizing16,
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                    shape = RoundedCornerShape(spacing12),
                )
                .clickable(onClick = onMapClick),
        ) {
            // This image is the first child, so it sits beneath the other children, which the Box
            // stacks in call order.
            Image(
                painter = painterResource(R.mipmap.map_grid),
                contentDescription = "map",
                modifier = Modifier.fillMaxSize(),
            )
            Image(
                painter = painterResource(R.mipmap.location_animation),
                contentDescription = "location_animation",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(sizing64),
            )
            // The list is reversed, so the last entries take the first slots. For example, with
            // seven items, items 6, 5, 4, 3 and 2 fill slots 0 to 4, and items 1 and 0 are not
            // drawn. The loop still visits every element, and the index check only skips drawing
            // after the fifth.
            exploreActivities.asReversed().forEachIndexed { index, data ->
                if (index <= 4) {
                    ProviderIcon(
                        modifier = when (index) {
                            0 -> Modifier
                                .padding(end = spacing32, bottom = spacing20)
                                .align(Alignment.BottomEnd)

                            1 -> Modifier
                                .padding(start = spacing64, bottom = spacing20)
                                .align(Alignment.BottomStart)

                            2 -> Modifier
                                .padding(start = spacing87, top = spacing20)
                                .align(Alignment.TopStart)

                            3 -> Modifier
                                .padding(start = spacing20)
                                .align(Alignment.CenterStart)

                            else -> Modifier
                                .padding(top = spacing40, end = spacing60)
                                .align(Alignment.TopEnd)
                        },
                        imageUrl = data.imageUrl
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier, including its alignment inside the parent Box, goes on this wrapper, so
 * the image keeps its own 32 size wherever it is placed.
 */
@Composable
private fun ProviderIcon(modifier: Modifier, imageUrl: String) {
    Box(
        modifier = modifier,
    ) {
        // The image is sized to a 32 square and clipped to a circle. The empty string, true and
        // ContentScale.Crop are passed by position to NetworkImage's next parameters.
        NetworkImage(
            modifier = Modifier
                .size(sizing32)
                .clip(CircleShape),
            url = imageUrl,
            "",
            true,
            ContentScale.Crop,
        )
    }
}
