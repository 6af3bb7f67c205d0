/*
 * Only when the configuration allows back clicks, hides the sheet and, after hide() returns, calls
 * onDismiss; otherwise nothing happens.
 */
package com.brilatro.overlay.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import com.brilatro.overlay.data.OverlayConfiguration

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideOnBackClick(
    overlayConfiguration: OverlayConfiguration,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    if (overlayConfiguration.isBackClickable) {
        sheetState.hide()
        onDismiss()
    }
}
