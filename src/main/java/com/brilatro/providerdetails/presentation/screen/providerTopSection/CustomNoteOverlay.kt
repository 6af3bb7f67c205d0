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
    // The close button is hidden and the sheet can be dragged away.
    Overlay(
        overlayContentModel = OverlayContentModel(
            isCloseButtonVisible = false,
            title = OverlayText(
                text = title,
                textAlign = TextAlign.Start
            ),
            description = OverlayText(
                text = text,
                textAlign = TextAlign.Start
            ),
            listOfButtons = listOf(
                OverlayButton(
                    text = stringResource(id = R.string.got_it),
                    buttonType = ButtonType.OUTLINED,
                    action = {
                        onConfirm()
                    }
                )
            )
        ),
        overlayConfiguration = OverlayConfiguration(
            isDraggable = true,
        ),
        onDismiss = {
            onDismiss()
        }
    )
}
