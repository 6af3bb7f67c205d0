/*
 * Shows pending bookings as a list inside an overlay, with each row a tappable name that hands its
 * booking back to the caller. PendingCheckInsOverlay builds the overlay and passes BodyContent as
 * its body. BodyContent lays the rows out lazily and adds a top gap and dividers. BookingItem
 * draws a single row. The caller's modifier is applied to the list, not to the overlay.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun PendingCheckInsOverlay(modifier: Modifier = Modifier, items: List<PendingBookingModel>, onItemClick: (model: PendingBookingModel) -> Unit, onDismiss: () -> Unit) {
    // Item clicks and dismissal are not handled here: each callback is forwarded unchanged to the
    // caller.
    Overlay(
        overlayContentModel = OverlayContentModel(
            null, false,
            extraElements = { BodyContent(modifier, items, onItemClick) }
        ), overlayConfiguration = OverlayConfiguration(
            true, true, false, Size.WRAP
        ), onDismiss = { onDismiss() }
    )
}

@Composable
private fun BodyContent(modifier: Modifier = Modifier, listItems: List<PendingBookingModel>, onItemClick: (model: PendingBookingModel) -> Unit) {
    LazyColumn(modifier = modifier) {
        // This gap is its own list item, so it scrolls with the rows. With an empty list, only
        // this gap is shown.
        item { Spacer(modifier = Modifier.height(spacing16)) }
        // A divider follows every row, including the last one, so three bookings give three
        // dividers.
        items(listItems) { item ->
            BookingItem(item = item, onItemClick = onItemClick)
            HorizontalDivider()
        }
    }
}

@Composable
private fun BookingItem(modifier: Modifier = Modifier, item: PendingBookingModel, onItemClick: (model: PendingBookingModel) -> Unit) {
    // Clickable comes before padding in the chain, so the tap area includes the 20 horizontal and
    // 16 vertical padding, not just the text.
    Text(
        text = item.name,
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(horizontal = spacing20, vertical = spacing16),
        style = MaterialTheme.onePassTypography.footnoteRegular,
        color = MaterialTheme.onePassColorsPalette.neutral700
    )
}
