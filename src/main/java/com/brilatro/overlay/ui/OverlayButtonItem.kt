/*
 * Composes one OverlayButton for a lazy-list position, taking the button at that index from items
 * and passing hideOverlay along.
 */
package com.brilatro.overlay.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.brilatro.overlay.data.OverlayButton

import kotlinx.coroutines.Job

private class OverlayButtonItem(
    private val items: List<OverlayButton>,
    private val hideOverlay: () -> Job,
) {
    /**
     * An index outside items throws before anything is composed.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) = OverlayButton(items[index], hideOverlay)
}
