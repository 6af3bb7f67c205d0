/*
 * Shows an overlay with two buttons: one passes the given coordinates to locationOnClick, the
 * other calls onDismiss. The isClosed flag only changes the content. When it is true, the overlay
 * adds a header image, a title and a message taken from closed-status string resources. When it is
 * false, the overlay shows the buttons alone.
 */
package com.brilatro.providerdetails.presentation.screen.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay

/**
 * The back button and the overlay's own dismiss path both call onDismiss, so the caller gets the
 * same callback either way.
 */
@Composable
fun LocationOverlay(
    isClosed: Boolean,
    lat: Double,
    lng: Double,
    locationOnClick: (Double, Double) -> Unit,
    onDismiss: () -> Unit
) {
    // A closed branch gets the closed image and texts.
    if (isClosed) {
        val navigateToGym = stringResource(com.brilatro.R.string.navigate_to_gym)
        val back = stringResource(com.brilatro.R.string.back_button)

        // The lambdas capture lat and lng as given, so a call with (52.5, 13.4) forwards exactly
        // those values.
        val buttons = listOf(
            OverlayButton(
                text = navigateToGym,
                buttonType = ButtonType.POSITIVE,
                action = {
                    locationOnClick(lat, lng)
                }
            ),
            OverlayButton(
                text = back,
                buttonType = ButtonType.NEGATIVE,
                action = {
                    onDismiss()
                }
            )
        )
        Overlay(
            overlayContentModel = OverlayContentModel(
                listOfButtons = buttons,
                imageResId = com.brilatro.R.mipmap.closed,
                title = OverlayText(text = stringResource(com.brilatro.R.string.closed_now)),
                description = OverlayText(text = stringResource(com.brilatro.R.string.closed_des)),
            ),
            onDismiss = {
                onDismiss.invoke()
            }
        )
    } else {
        val navigateToGym = stringResource(com.brilatro.R.string.navigate_to_gym)
        val back = stringResource(com.brilatro.R.string.back_button)

        val buttons = listOf(
            OverlayButton(
                text = navigateToGym,
                buttonType = ButtonType.POSITIVE,
                action = {
                    locationOnClick(lat, lng)
                }
            ),
            OverlayButton(
                text = back,
                buttonType = ButtonType.NEGATIVE,
                action = {
                    onDismiss()
                }
            )
        )
        // Only buttons are set here, so the other fields keep OverlayContentModel's defaults.
        Overlay(
            overlayContentModel = OverlayContentModel(
                listOfButtons = buttons
            ),
            onDismiss = {
                onDismiss.invoke()
            }
        )
    }

}
