/*
 * Creates a collapsing-toolbar state of the exit-until-collapsed kind for the given height range,
 * kept across recomposition.
 */
package com.brilatro.providerdetails.presentation.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.ExitUntilCollapsedState
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.ToolbarState

import kotlin.ranges.IntRange

@Composable
fun rememberToolbarState(toolbarHeightRange: IntRange): ToolbarState {
    // The Saver writes this state into saved instance state, and the initializer runs only when
    // nothing is restored.
    return rememberSaveable(saver = ExitUntilCollapsedState.Saver) {
        ExitUntilCollapsedState(toolbarHeightRange)
    }
}
