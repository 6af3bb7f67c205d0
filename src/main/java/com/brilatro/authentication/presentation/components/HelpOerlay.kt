/*
 * Shows a centered help prompt in the shared overlay with one outlined contact button that calls
 * onConfirm, while dismissing the overlay calls onDismiss.
 */
package com.brilatro.authentication.presentation.components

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
 * Holds no state of its own and reports both outcomes only through the two callbacks.
 */
@Composable
internal fun HelpOverlay(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Content is fixed: both texts come from string resources, so only the callbacks differ
    // between callers.
    Overlay(
        overlayContentModel = OverlayContentModel(
            isCloseButtonVisible = false,
            title = OverlayText(
                text = stringResource(R.string.login_need_help),
                textAlign = TextAlign.Center,
            ),
            description = OverlayText(
                text = stringResource(R.string.need_help_desc),
                textAlign = TextAlign.Center
            ),
            buttons = listOf(OverlayButton(
                text = stringResource(R.string.login_contact_us),
                icon = R.drawable.chat_teardrop,
                type = ButtonType.OUTLINED,
                action = { onConfirm() }
            ))
        ),
        configuration = OverlayConfiguration(
            isBackClickable = true,
            stopTouchOutside = false
        ),
        onDismiss = { onDismiss() }
    )
}
