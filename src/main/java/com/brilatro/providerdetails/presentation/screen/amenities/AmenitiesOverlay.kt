/*
 * Shows a provider's amenities in a full-height overlay. AmenitiesOverlay wraps AmenitiesList in
 * an OverlayContentModel and hands it to Overlay, sized to the screen height. AmenitiesList lays
 * out a top bar with a close icon, a fixed note, then a lazy list of AmenityItem entries. Each
 * AmenityItem draws the amenity name as a section title above a bordered card listing up to three
 * of its assigned amenities, marking the paid ones. The same onDismiss callback serves both the
 * overlay's dismiss request and the close icon, so either path closes it.
 */
package com.brilatro.providerdetails.presentation.screen.amenities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.data.model.Amenity
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.Message
import com.brilatro.uicomponent.text.MessageType
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun AmenitiesOverlay(
    amenities: List<Amenity>,
    onDismiss: () -> Unit
) {
    // The content lambda captures amenities and onDismiss, and the model is rebuilt on every
    // recomposition of this function.
    val overlayModel = OverlayContentModel(
        extraElements = { AmenitiesList(amenities, onDismiss) }
    )
    // Size.CUSTOM is paired with a height read from LocalConfiguration during composition, so a
    // new configuration yields a new height; for example, a 780 dp tall screen gives a 780 dp
    // overlay.
    val overlayConfiguration = OverlayConfiguration(
        false,
        true,
        false,
        Size.CUSTOM,
        LocalConfiguration.current.screenHeightDp.dp,
    )
    Overlay(overlayModel, overlayConfiguration, onDismiss = { onDismiss() })
}

@Composable
fun AmenitiesList(
    amenities: List<Amenity>,
    onDismiss: () -> Unit
) {
    // innerPadding from Scaffold keeps the column below the TopBar, and spacing16 is then added on
    // every side.
    Scaffold(
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.components_close),
                onLeftIconClick = { onDismiss() }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier
            .padding(innerPadding)
            .padding(spacing16)) {
            Note()
            // Note sits outside the LazyColumn, so it stays fixed while the list scrolls beneath
            // it; an empty amenities list leaves only the note visible.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // One AmenityItem is composed per amenity, lazily, as it scrolls into view.
                items(amenities) {
                    AmenityItem(it)
                }
            }
        }
    }
}

@Composable
fun AmenityItem(amenity: Amenity) {
    Column() {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing32, end = spacing12)) {
            SectionTitle(amenity.name)
        }
        // Padding is applied before the border, so the spacing12 top and end gaps fall outside the
        // outline, and the inner Column's padding separates the rows from the border.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing12, end = spacing12)
            .border(
                width = BorderWidthDefault,
                color = MaterialTheme.onePassColorsPalette.neutral100,
                shape = RoundedCornerShape(spacing12)
            )) {
            Column(modifier = Modifier.padding(spacing12)) {
                // Only the first three assigned amenities are shown
                val limitedAssignedAmenities = amenity.assignedAmenities.take(3)
                // take(3) returns every item when there are fewer than three, so five assigned
                // amenities show the first three, and none leaves an empty padded card.
                limitedAssignedAmenities.forEach { assignedAmenity ->
                    Row(horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the name all the row width the Paid label leaves free,
                        // so long names wrap instead of pushing the label out.
                        Text(
                            text = assignedAmenity.name,
                            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            modifier = Modifier
                                .padding(start = spacing12, end = spacing12, top = spacing12)
                                .weight(1f),
                        )
                        // The label is shown only when isPaid is true, and a change of that flag
                        // animates it in or out.
                        AnimatedVisibility(visible = assignedAmenity.isPaid) {
                            Text(
                                text = "Paid",
                                style = MaterialTheme.onePassTypography.bodyDefaultMedium,
                                color = MaterialTheme.onePassColorsPalette.red400,
                                textAlign = TextAlign.End,
                                modifier = Modifier.padding(end = spacing12))
                        }

                    }
                }

            }
        }
    }
}

@Composable
fun Note () {
    // clip comes after padding and before background, so the neutral100 fill gets spacing4 rounded
    // corners while the margins stay transparent.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = spacing12, end = spacing12, bottom = spacing16)
        .clip(shape = RoundedCornerShape(spacing4))
        .background(color = MaterialTheme.onePassColorsPalette.neutral100)) {
        Message(modifier = Modifier.padding(start = spacing16, end = spacing16, top = spacing12, bottom = spacing12),
            message = stringResource(R.string.amenitiesNote),
            type = MessageType.Note)
    }
}
