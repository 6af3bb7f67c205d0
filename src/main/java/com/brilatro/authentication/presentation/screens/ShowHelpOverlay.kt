/*
 * Callable that shows the help overlay by setting its shared flag to true; it never sets the flag
 * to false.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.runtime.MutableState

private class ShowHelpOverlay(
    private val isHelpOverlayVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isHelpOverlayVisibleState.value = true
    }
}
