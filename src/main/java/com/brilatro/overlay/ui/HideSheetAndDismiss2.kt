/*
 * Each call starts a new coroutine in the given scope that waits for the sheet to hide, then calls
 * onDismiss.
 */
package com.brilatro.overlay.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAndDismiss2(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Job {
    override fun invoke(): Job = coroutineScope.launch {
        // onDismiss runs only after hide() returns; cancellation during hiding skips it.
        sheetState.hide()
        onDismiss.invoke()
    }
}
