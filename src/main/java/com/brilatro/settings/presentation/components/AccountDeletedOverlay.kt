/*
 * Shows a confirmation overlay telling the user their account was deleted, with a header image,
 * title, description and a single full-width button. The button and the overlay's own dismiss
 * request both call the same onDismiss callback, so the caller handles closing in one place.
 */
package com.brilatro.settings.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * Takes only onDismiss, and every text and the image come from fixed string and mipmap resources,
 * so each call renders the same content.
 */
@Composable
fun AccountDeletedOverlay(onDismiss: () -> Unit) {
    // Because onDismiss is passed both as the button click and as onDismissRequest, the caller
    // gets the same callback whichever way the overlay is dismissed.
    Overlay(
        overlayContentModel = OverlayContentModel(
            imageResId = R.mipmap.img_message_check,
            title = OverlayText(text = stringResource(R.string.account_deleted_msg_title)),
            description = OverlayText(text = stringResource(R.string.account_deleted_msg_desc)),
            extraElements = {
                OnePassButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing16)
                        .height(sizing048),
                    onClick = onDismiss,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.onePassColorsPalette.primary500
                    ),
                ) { Text(text = stringResource(id = R.string.got_it)) }
            }
        ),
        configuration = OverlayConfiguration(
            overLayTopPadding = spacing32,
        ),
        onDismiss = onDismiss
    )
}
