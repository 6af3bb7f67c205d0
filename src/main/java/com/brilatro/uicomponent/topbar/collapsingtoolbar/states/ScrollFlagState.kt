/*
 * Base of the toolbar scroll states: a toolbar whose height runs from the top to the bottom of
 * heightRange as scrollOffset grows from 0 to their difference. Subclasses keep the offset and say
 * how much scroll each change consumed; height, progress and consumed follow from them.
 */
package com.brilatro.uicomponent.topbar.collapsingtoolbar.states

import kotlin.ranges.IntRange

public abstract class ScrollFlagState(heightRange: IntRange) : ToolbarState {

    init {
        require(heightRange.first >= 0 && heightRange.last >= heightRange.first) {
            "The lowest height must be >= 0 and the highest height must be >= the lowest."
        }
    }

    val minHeight: Int = heightRange.first
    val maxHeight: Int = heightRange.last
    protected val rangeDifference: Float = (maxHeight - minHeight).toFloat()

    protected var _consumed: Float = 0f

    protected abstract var _scrollOffset: Float

    final override val height: Float
        get() = (maxHeight - scrollOffset).coerceIn(minHeight.toFloat(), maxHeight.toFloat())

    // 1 when fully expanded, 0 when collapsed; a toolbar with no range stays expanded.
    final override val progress: Float
        get() = if (rangeDifference == 0f) 1f else 1 - (maxHeight - height) / rangeDifference

    final override val consumed: Float
        get() = _consumed

    final override var scrollTopLimitReached: Boolean = true
}
