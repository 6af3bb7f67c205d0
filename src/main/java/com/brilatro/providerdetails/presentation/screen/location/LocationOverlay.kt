/*
 * Shows an overlay with two buttons: one passes the given coordinates to locationOnClick, the
 * other calls onDismiss. The isClosed flag only changes the content. When it is false, the overlay
 * adds a header image, a title and a message taken from closed-status string resources. When it is
 * true, the overlay shows the buttons alone.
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
    // This false branch is the one that carries the closed image and texts.
    if (!isClosed) {
        val navigateToGym = stringResource(com.brilatro.R.string.navigate_to_gym)
        val back = stringResource(com.brilatro.R.string.back_button)

        // The lambdas capture lat and lng as given, so a call with (52.5, 13.4) forwards exactly
        // those values.
        val buttons = listOf(
            OverlayButton(
                title = navigateToGym,
                type = ButtonType.POSITIVE,
                onClick = {
                    locationOnClick(lat, lng)
                }
            ),
            OverlayButton(
                title = back,
                type = ButtonType.NEGATIVE,
                onClick = {
                    onDismiss()
                }
            )
        )
        // isCancelable is false in both branches.
        Overlay(
            overlayContent = OverlayContentModel(
                isCancelable = false,
                buttons = buttons,
                headerImage = com.brilatro.R.mipmap.closed,
                title = OverlayText(text = stringResource(com.brilatro.R.string.closed_now)),
                message = OverlayText(text = stringResource(com.brilatro.R.string.closed_des)),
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
                title = navigateToGym,
                type = ButtonType.POSITIVE,
                onClick = {
                    locationOnClick(lat, lng)
                }
            ),
            OverlayButton(
                title = back,
                type = ButtonType.NEGATIVE,
                onClick = {
                    onDismiss()
                }
            )
        )
        // Only buttons are set here, so the other fields keep OverlayContentModel's defaults.
        Overlay(
            overlayContent = OverlayContentModel(
                isCancelable = false,
                buttons = buttons
            ),
            onDismiss = {
                onDismiss.invoke()
            }
        )
    }

}
