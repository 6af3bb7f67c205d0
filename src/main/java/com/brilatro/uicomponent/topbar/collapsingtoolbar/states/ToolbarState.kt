/*
 * Defines what a toolbar scroll state exposes: the position values it reports, a writable scroll
 * offset and whether the top scroll limit has been reached.
 */
package com.brilatro.uicomponent.topbar.collapsingtoolbar.states

public interface ToolbarState {
    public val offset: Float
    public val height: Float
    public var scrollOffset: Float
    public val consumed: Float
    public var scrollTopLimitReached: Boolean

    /**
     * Returns the progress of collapsing.
     */
    public val progress: Float
}
