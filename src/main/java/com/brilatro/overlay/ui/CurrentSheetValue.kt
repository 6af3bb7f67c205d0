/*
 * Returns the sheet's current value at each call, not a value captured earlier.
 */
package com.brilatro.overlay.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
private class CurrentSheetValue(
    private val sheetState: SheetState
) : () -> SheetValue {
    override fun invoke(): SheetValue = sheetState.currentValue
}
