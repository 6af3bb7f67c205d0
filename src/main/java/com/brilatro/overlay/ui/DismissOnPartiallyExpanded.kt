/*
 * Collects sheet values and calls onDismiss whenever one equals PartiallyExpanded; all other
 * values are ignored.
 */
package com.brilatro.overlay.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterial3Api::class)
private class DismissOnPartiallyExpanded(
    private val onDismiss: () -> Unit,
) : FlowCollector<SheetValue> {
    override suspend fun emit(value: SheetValue) {
        if (value == SheetValue.PartiallyExpanded) onDismiss.invoke()
    }
}
