/*
 * Handles a tap outside the sheet: unless stopTouchOutside is set, it launches a coroutine that
 * hides the sheet and then calls onDismiss.
 */
package com.brilatro.overlay.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import com.brilatro.overlay.data.OverlayConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class TapOutsideDismiss(
    private val overlayConfiguration: OverlayConfiguration,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // When stopTouchOutside is true the tap is ignored and no coroutine starts.
        if (!overlayConfiguration.stopTouchOutside) {
            coroutineScope.launch {
                sheetState.hide()
                onDismiss.invoke()
            }
        }
    }
}
