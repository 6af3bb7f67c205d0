/*
 * Callable that shows the back overlay by setting its shared flag to true; it never sets the flag
 * to false.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.runtime.MutableState

private class ShowBackOverlay(
    private val isBackOverlayVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isBackOverlayVisibleState.value = true
    }
}
