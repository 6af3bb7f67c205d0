/*
 * Shows a notice overlay with a left-aligned title and body and one outlined button labelled from
 * the got_it string. The button is wired to onConfirm and any dismiss request to onDismiss.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.brilatro.R
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay

/**
 * Title and text default to empty strings, so callers may pass only the two required callbacks.
 */
@Composable
fun CustomNoteOverlay(
    title: String = "",
    text: String = "",
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The two callbacks stay separate, so a caller can tell confirming apart from dismissing.
    // Overlay decides what isClosable false and isCancelable true actually do.
    Overlay(
        overlayModel = OverlayContentModel(
            isClosable = false,
            title = OverlayText(
                text = title,
                textAlign = TextAlign.Start
            ),
            text = OverlayText(
                text = text,
                textAlign = TextAlign.Start
            ),
            buttons = listOf(
                OverlayButton(
                    label = stringResource(id = R.string.got_it),
                    type = ButtonType.OUTLINED,
                    action = {
                        onConfirm()
                    }
                )
            )
        ),
        configuration = OverlayConfiguration(
            isCancelable = true,
            isFullScreen = false,
        ),
        onDismissRequest = {
            onDismiss()
        }
    )
}
