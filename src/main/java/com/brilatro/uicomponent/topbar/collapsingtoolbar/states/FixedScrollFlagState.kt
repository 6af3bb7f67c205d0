/*
 * Base class for scroll states whose toolbar never shifts, fixing offset at zero.
 */
package com.brilatro.uicomponent.topbar.collapsingtoolbar.states

import kotlin.ranges.IntRange

public abstract class FixedScrollFlagState(heightRange: IntRange) : ScrollFlagState(heightRange) {
    /**
     * Final, so no subclass can change the zero offset.
     */
    final override val offset: Float = 0F
}
