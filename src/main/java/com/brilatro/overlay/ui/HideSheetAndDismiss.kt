/*
 * Launches a coroutine that hides the sheet and then calls onDismiss, returning the Job so callers
 * can track or cancel it.
 */
package com.brilatro.overlay.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAndDismiss(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Job {
    override fun invoke(): Job = coroutineScope.launch {
        // If the coroutine is cancelled while hide() suspends, onDismiss is not called.
        sheetState.hide()
        onDismiss.invoke()
    }
}
