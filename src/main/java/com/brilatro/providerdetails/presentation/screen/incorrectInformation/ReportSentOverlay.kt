/*
 * Builds a confirmation overlay after a report is sent, with a title, a description, an image and
 * a single "done" button, and hands that model to the shared Overlay component. Both the button
 * and the overlay's own dismissal call the caller's onDismiss.
 */
package com.brilatro.providerdetails.presentation.screen.incorrectInformation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay

import kotlin.collections.listOf

@Composable
fun ReportSentOverlay(
    onDismiss: () -> Unit
) {

    val title = OverlayText(stringResource(R.string.report_sent))
    val description = OverlayText(stringResource(R.string.report_sent_des))
    // The only button is the positive "done" action, so closing always goes through onDismiss.
    val buttons = listOf(
        OverlayButton(
            text = stringResource(R.string.done),
            buttonType = ButtonType.POSITIVE,
            action = { onDismiss() }
        )
    )

    // The close button is hidden, which leaves the done button or the overlay's own dismissal as
    // the ways out.
    val model = OverlayContentModel(
        isCloseButtonVisible = false,
        imageResId = R.mipmap.ic_sent,
        title = title,
        description = description,
        listOfButtons = buttons
    )

    Overlay(
        overlayContentModel = model,
        onDismiss = { onDismiss() }
    )

}
