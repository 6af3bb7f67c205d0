/*
 * Returns the sheet's current value at each call, not a value captured earlier.
 */
package com.brilatro.overlay.ui

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

private class CurrentSheetValue(
    private val sheetState: SheetState
) : () -> SheetValue {
    override fun invoke(): SheetValue = sheetState.currentValue
}
