/*
 * Builds the horizontal strip of summary tiles shown at the top of a provider's details: rating,
 * gender policy, distance and smart entry. ProviderPreviewsData derives the distance icon, text
 * and caption from the location PermissionState, then feeds each tile's values to PreviewItem,
 * which draws an icon and title row over a caption. The rating and smart entry tiles appear only
 * when their data allows. The gender and distance tiles become clickable only in the cases that
 * have a follow-up action, which is handed back to the caller through the two callbacks.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.providerdetails.domain.entity.MainInfoDetails
import com.brilatro.providerdetails.presentation.viewmodel.PermissionState
import com.brilatro.uicomponent.foundation.sizing.sizing64
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing64
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun ProviderPreviewsData(
    mainDetails: MainInfoDetails,
    onGenderClicked: () -> Unit,
    onDistanceClicked: () -> Unit,
    state: PermissionState?
) {
    // A null state counts as not denied, so it gets the blue location icon and the plain distance
    // caption, and the distance tile is not clickable.
    val isPermissionDenied = state == PermissionState.Denied || state == PermissionState.NeverAskAgain

    val distanceIcon = when {
        isPermissionDenied -> {
            R.drawable.question_red
        }
        else -> {
            R.drawable.ic_location_blue
        }
    }

    // Distances strictly above 1000 switch to the km unit and are divided by 1000. Exactly 1000
    // stays in metres. For example, 2500 in the Granted branch becomes 2500 / 1000.0 =
    // 2.5, which is passed to toDecimalString with 2 before the km label is appended.
    val distanceText = when (state) {
        PermissionState.Granted -> {
            val unit = stringResource(
                id =
                if (mainDetails.distance > 1000)
                    R.string.distance_unit_km
                else
                    R.string.distance_unit_m
            )
            "${
                (if (mainDetails.distance > 1000) mainDetails.distance / 1000.0 else mainDetails.distance)
                    .toDecimalString(2)
            } ${unit}"
        }
        // When location is refused there is no usable distance, so a dash is shown with the km
        // unit.
        PermissionState.Denied, PermissionState.NeverAskAgain -> {
            "-" + " " + stringResource(id = R.string.distance_unit_km)
        }
        else -> {
            val unit = stringResource(
                id =
                if (mainDetails.distance > 1000)
                    R.string.distance_unit_km
                else
                    R.string.distance_unit_m
            )
            "${
                (if (mainDetails.distance > 1000) mainDetails.distance / 1000.0 else mainDetails.distance)
                    .toDecimalString(2)
            } ${unit}"
        }
    }

    val descriptionDistance = if (isPermissionDenied) {
        stringResource(id = R.string.enable_location)
    } else {
        stringResource(id = R.string.distance)
    }

    LazyRow {
        // The rating tile is omitted only when the rating is exactly 0.0. When there are no
        // ratings, the caption falls back to the generic rate label instead of a count.
        if (mainDetails.rating != 0.0) {
            item {
                PreviewItem(
                    icon = R.drawable.ic_rate_blue,
                    title = mainDetails.rating.toDecimalString(1),
                    description = if (mainDetails.ratingsCount == 0.0)
                        stringResource(id = R.string.rate)
                    else stringResource(R.string.x_ratings, mainDetails.ratingsCount.toDecimalString(0))
                )
            }
        }
        item {
            PreviewItem(
                modifier = if (mainDetails.gender.isMixedGender) Modifier.clickable { onGenderClicked() } else Modifier,
                icon = mainDetails.gender.image,
                title = stringResource(id = mainDetails.gender.gender),
                description = stringResource(id = mainDetails.gender.genderText)
            )
        }
        item {
            PreviewItem(
                modifier = if (isPermissionDenied) Modifier.clickable { onDistanceClicked() } else Modifier,
                icon = distanceIcon,
                title = distanceText,
                description = descriptionDistance
            )
        }
        // The smart entry tile is added only when the provider supports it.
        if (mainDetails.smartEntry) {
            item {
                PreviewItem(
                    icon = R.drawable.ic_smart_entry,
                    title = stringResource(id = R.string.smart),
                    description = stringResource(id = R.string.entry)
                )
            }
        }
    }
}

/**
 * Draws one tile: the icon and title share a row, and the description sits below them. A minimum
 * width of sizing64 keeps short titles from shrinking the tile. Each call also emits a thin
 * vertical divider after the column, so every tile, the last one included, is followed by a
 * separator.
 */
@Composable
fun PreviewItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    description: String
) {
    Column(
        modifier = modifier
            .padding(start = spacing16, top = spacing12, end = spacing16, bottom = spacing12)
            .widthIn(min = sizing64),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = spacing2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = spacing8)
                    .size(spacing16)
            )
            Text(
                text = title,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.h6
            )
        }
        Text(
            text = description,
            modifier = Modifier
                .padding(top = spacing4),
            style = MaterialTheme.onePassTypography.footnoteRegular,
            color = MaterialTheme.onePassColorsPalette.neutral700
        )
    }
    // The divider's fixed 64 height is independent of the column's measured height.
    VerticalDivider(
        modifier = Modifier
            .width(spacing1)
            .height(spacing64),
        color = MaterialTheme.onePassColorsPalette.neutral100
    )
}
