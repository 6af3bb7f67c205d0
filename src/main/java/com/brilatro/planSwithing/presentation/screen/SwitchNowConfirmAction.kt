/*
 * A callback that raises the shared confirm-sheet flag, but only when the loading flag it was
 * given is false.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.runtime.MutableState

private class SwitchNowConfirmAction(
    private val actionLoadingState: Boolean,
    private val showConfirmSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The loading flag is fixed when the object is built, so a change in loading state takes
        // effect only in a new instance.
        if (!actionLoadingState) {
            showConfirmSheetDelegate.value = true
        }
    }
}
