/*
 * Shows a "newly added" home section: a tinted panel with a badge image in the top-right corner, a
 * title, a description, and a sideways-scrolling row of gym thumbnails. NewlyAddedSection lays out
 * the panel and hands each GymSummaryData to NewlyAddedCard. It passes the same onGymClicked
 * callback down, so a tap on any thumbnail reports that gym's id to the caller. Nothing here holds
 * state, so the content changes only when the caller recomposes with a new list.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.brilatro.R
import com.brilatro.home.domain.entity.GymSummaryData
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.sizing.sizing64
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * The caller's modifier starts the chain, so any size or padding the caller gives applies outside
 * the tint and rounding added here.
 */
@Composable
fun NewlyAddedSection(
    modifier: Modifier,
    gyms: List<GymSummaryData>,
    title: String,
    desc: String,
    onGymClicked: (Int) -> Unit
) {
    Box(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(spacing12))
            .background(MaterialTheme.onePassColorsPalette.primary50),
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in order, so the badge is drawn first and the Column is drawn
        // over it where they overlap. The Column's top padding pushes the title down from the top
        // edge where the badge sits.
        Image(
            painter = painterResource(id = R.mipmap.ic_new),
            contentDescription = "new",
            modifier = Modifier
                .align(Alignment.TopEnd)
        )
        // Only start, top and bottom padding are set, so the thumbnail row reaches the panel's
        // right edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = spacing16, top = spacing48, bottom = spacing32)
        ) {
            SectionTitle(title)
            Text(
                text = desc,
                color = MaterialTheme.onePassColorsPalette.neutral700,
                modifier = Modifier.padding(
                    start = spacing20,
                    top = spacing4,
                    end = spacing20,
                    bottom = spacing20
                ),
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
            // If gyms is empty, the row has nothing in it, but the title and description still
            // show.
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                items(gyms) {
                    // Each entry becomes one card, in list order, and all cards share the same
                    // callback.
                    NewlyAddedCard(it, onGymClicked)
                }
            }
        }
    }
}

@Composable
fun NewlyAddedCard(gym: GymSummaryData, onGymClicked: (Int) -> Unit) {
    // Padding comes before clip and size, so the end gap sits outside the rounded image and
    // outside the clickable area. A tap sends gym.id, not the item's position in the list.
    NetworkImage(
        modifier = Modifier
            .padding(end = spacing16)
            .clip(RoundedCornerShape(spacing12))
            .size(sizing64)
            .clickable { onGymClicked(gym.id) },
        url = gym.imageUrl,
        "",
        true,
        contentScale = ContentScale.FillBounds,
        placeholderColor = MaterialTheme.onePassColorsPalette.neutral50
    )
}
