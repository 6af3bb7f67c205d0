/*
 * Shows the date overlay by setting the shared Compose flag that FilterBodyDateSelectedAction
 * later clears.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState

class FilterBodyShowDateOverlayAction(
    private val displayDateOverlay: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        displayDateOverlay.value = true
    }
}
