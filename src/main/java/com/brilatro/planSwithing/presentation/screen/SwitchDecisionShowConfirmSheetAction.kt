/*
 * A no-argument callback that sets the shared Compose state flag to true on each call and never
 * clears it.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.runtime.MutableState

private class SwitchDecisionShowConfirmSheetAction(
    private val showConfirmSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Writing to the MutableState lets any composable that reads this flag recompose.
        showConfirmSheetDelegate.value = true
    }
}
