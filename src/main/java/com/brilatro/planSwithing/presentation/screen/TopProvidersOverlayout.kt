/*
 * Shows a white overlay that lists providers, each with its logo, name and visit count, under a
 * title and description, with a button at the bottom. TopProvidersOverlayView hands a BodyContent
 * lambda to Overlay through an OverlayContentModel. BodyContent lays the branches out as GymItem
 * rows in a height-capped lazy list. The caller's onDismiss is passed both to Overlay and to the
 * bottom button, so either one reports dismissal through the same callback. Nothing here holds
 * state, and every row comes straight from the branches list.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brilatro.R
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.planSwithing.domain.entity.ProviderData
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing40
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * Entry point for callers: the rows come from branches, and isStandaloneOverlay is passed on to
 * OverlayConfiguration unchanged.
 */
@Composable
fun TopProvidersOverlayView(
    branches: List<ProviderData>,
    isStandaloneOverlay: Boolean = false,
    onDismiss: () -> Unit,
) {
    // Overlay gets a lambda that forwards to onDismiss, and BodyContent gets onDismiss itself, so
    // both dismissal paths reach the caller.
    Overlay(
        overlayContentModel = OverlayContentModel(
            OverlayBackground.Color(backgroundColor = Color.White),
            false,
            extraElements = {
                BodyContent(
                    branches = branches,
                    onDismiss = onDismiss
                )
            }
        ),
        overlayConfiguration = OverlayConfiguration(true, true, false, Size.WRAP, isStandaloneOverlay = isStandaloneOverlay),
        onDismiss = { onDismiss() }
    )
}

/**
 * Arranges the overlay body top-down: title, description, provider list and button, all centred
 * horizontally inside a 16-spacing side margin.
 */
@Composable
private fun BodyContent(modifier: Modifier = Modifier, branches: List<ProviderData>, onDismiss: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Text(
            text = stringResource(R.string.top_Providers_visit_counts),
            modifier = Modifier.padding(top = spacing32),
            style = MaterialTheme.onePassTypography.h4,
            textAlign = TextAlign.Center,
            color = MaterialTheme.onePassColorsPalette.neutral900
        )


        // Has no padding of its own, so it sits directly under the title, which carries the only
        // top spacing.
        Text(
            text = stringResource(R.string.top_Providers_visit_counts_desc),
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            textAlign = TextAlign.Center,
            color = MaterialTheme.onePassColorsPalette.neutral500

        )

        // Branch List
        LazyColumn(
            modifier = Modifier
                .heightIn(min = sizing128, max = 480.dp)
                .fillMaxWidth()
                .padding(top = spacing24, bottom = spacing8)
                .padding(horizontal = spacing8)
        ) {
            // itemsIndexed gives each branch its position, which the divider check below needs. An
            // empty list produces no rows, but the heightIn minimum still keeps the list area
            // sizing128 tall. Content taller than 480dp scrolls inside the list rather than
            // growing the overlay.
            itemsIndexed(branches) { index, branch ->
                GymItem(branch)

                // Dividers go only between rows. With three branches, lastIndex is 2, so dividers
                // follow indices 0 and 1 and none follows the final row.
                if (index < branches.lastIndex) {
                    HorizontalDivider(
                        color = MaterialTheme.onePassColorsPalette.primary50,
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = spacing2, vertical = spacing12)

                    )
                }
            }
        }

        // Fires the same onDismiss as the overlay, so tapping it reports the same dismissal as
        // closing the overlay any other way.
        OnePassButton(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing8, vertical = spacing16)
                .height(sizing048),
            content = {
                Text(text = stringResource(R.string.plan_switching_got_it))
            }
        )
    }
}


/**
 * Draws one provider row from ProviderData: the logo, the name and the visit count.
 */
@Composable
fun GymItem(gymData: ProviderData) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { },
        contentAlignment = Alignment.TopStart
    ) {
        // Left to right, the row holds a fixed 40-size logo, the name and the count pill. Items
        // are centred vertically, so a wrapped name keeps the logo and pill in line with its
        // middle.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The clip comes before size, so the 40-size logo area is cut to rounded corners of
            // radius spacing8.
            NetworkImage(
                Modifier
                    .clip(RoundedCornerShape(spacing8))
                    .size(sizing40),
                gymData.logo,
                "",
                true,
                ContentScale.FillBounds,
            )

            // weight(1f) gives the name whatever width the logo and pill leave, so a long name
            // wraps instead of pushing the pill out of the row.
            Text(
                text = gymData.name,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = spacing12),
                color = MaterialTheme.onePassColorsPalette.neutral700
            )

            // visitsCount is formatted into the x_visits string resource. The background comes
            // before padding, so the rounded pill colour also covers the 12 by 4 inner padding
            // around the text.
            Text(
                text = stringResource(R.string.x_visits,gymData.visitsCount),
                modifier = Modifier
                    .background(
                        color = MaterialTheme.onePassColorsPalette.secondary100,
                        shape = RoundedCornerShape(sizing16)
                    )
                    .padding(horizontal = spacing12, vertical = spacing4),
                style = MaterialTheme.onePassTypography.footnoteRegular,
                color = MaterialTheme.onePassColorsPalette.secondary700
            )
        }
    }
}
