/*
 * Shows a modal overlay with an image, a title and a description from string resources, and one
 * positive button, with the close button turned off. The button's click and the overlay's own
 * dismiss event both call the same onDismiss callback, so the caller handles both ways of closing
 * in one place.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay

@Composable
fun GenderOverlay(onDismiss: () -> Unit) {
    Overlay(
        overlayContentModel = OverlayContentModel(
            isCloseButtonVisible = false,
            imageResId = R.mipmap.mixed,
            title = OverlayText(stringResource(id = R.string.provider_mixed_place)),
            description = OverlayText(stringResource(id = R.string.provider_mixed_desc)),
            listOfButtons = listOf(
                OverlayButton(
                    text = stringResource(R.string.got_it),
                    buttonType = ButtonType.POSITIVE,
                    action = { onDismiss() }
                )
            )
        ),
        onDismiss = { onDismiss() }
    )
}
