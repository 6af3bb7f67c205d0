/*
 * Tracks the offset of a toolbar that collapses as content scrolls, keeping it in Compose float
 * state so that reads trigger recomposition. Setting scrollOffset clamps the value and records how
 * much scroll was consumed. The companion Saver stores the heights and the offset so that the
 * state survives recreation.
 */
package com.brilatro.uicomponent.topbar.collapsingtoolbar.states

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import kotlin.ranges.IntRange

/**
 * [Scroll flag](ExitScrollFlag) `ExitUntilCollapsed` implementation of the toolbar states' representation
 */
public class ExitUntilCollapsedState(
    heightRange: IntRange,
    scrollOffset: Float = 0.0f,
) : FixedScrollFlagState(heightRange) {
    /**
     * The starting offset is clamped to 0..rangeDifference, so an out-of-range value never becomes
     * the first state.
     */
    private val scrollOffsetState: MutableFloatState =
        mutableFloatStateOf(scrollOffset.coerceIn(0f, rangeDifference))

    override var _scrollOffset: Float
        get() = scrollOffsetState.floatValue
        set(newOffset) {
            scrollOffsetState.floatValue = newOffset
        }

    override var scrollOffset: Float
        get() = _scrollOffset
        set(newOffset) {
            // Scroll is consumed only while scrollTopLimitReached is true; otherwise the offset
            // stays put and 0 is consumed. With rangeDifference 100 and offset 40, a new offset of
            // 70 gives -30, and 150 clamps to 100 and gives -60.
            _consumed = if (scrollTopLimitReached) {
                val oldOffset = _scrollOffset
                _scrollOffset = newOffset.coerceIn(0f, rangeDifference)
                oldOffset - _scrollOffset
            } else {
                0f
            }
        }


    public companion object {
        val Saver: Saver<ExitUntilCollapsedState, Any> = mapSaver(
            save = { mapOf(
                "MinHeight" to it.minHeight,
                "MaxHeight" to it.maxHeight,
                "ScrollOffset" to it.scrollOffset
            ) },
            restore = {
                with(it) {
                    // Restore reads back the same keys; the saved offset passes through the
                    // constructor, which clamps it again.
                    ExitUntilCollapsedState(IntRange(
                        this["MinHeight"] as Int,
                        this["MaxHeight"] as Int
                    ),
                        this["ScrollOffset"] as Float
                    )
                }

            }
        )
    }
}
