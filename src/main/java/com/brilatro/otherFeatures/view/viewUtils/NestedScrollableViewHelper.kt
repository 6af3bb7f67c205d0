/*
 * Lets a sliding panel ask how far a NestedScrollView inside it is scrolled. The panel uses this
 * to decide whether the content can still scroll before the panel itself moves.
 */
package com.brilatro.otherFeatures.view.viewUtils

import android.view.View

import androidx.core.widget.NestedScrollView

import com.sothree.slidinguppanel.ScrollableViewHelper

/**
 * This class is necessary for enable nested scrolling in SlidingUpPanelLayout with NestedScrollView object
 */
class NestedScrollableViewHelper : ScrollableViewHelper() {
    override fun getScrollableViewScrollPosition(scrollableView: View, isSlidingUp: Boolean): Int {
        // Views other than NestedScrollView always report 0, as if already at the edge.
        if(scrollableView is NestedScrollView) {
            if (isSlidingUp) {
                return scrollableView.scrollY
            } else {
                val nestedScrollView = scrollableView
                val child: View = nestedScrollView.getChildAt(0)
                // Distance left to the bottom is the child's bottom minus the viewport's bottom
                // edge. For example, a child bottom of 2000, a height of 800 and a scrollY of 1200
                // give 0, meaning fully scrolled.
                return child.bottom - (nestedScrollView.height + nestedScrollView.getScrollY())
            }
        } else return 0
    }
}
