/*
 * Runs once per frame of a fling decay animation. It flags whether the list is at its top, then
 * shifts the toolbar's scrollOffset by how far the animated value sits from the toolbar's height
 * plus offset. Once scrollOffset lands exactly on zero, it cancels the scope's child coroutines.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.foundation.lazy.LazyListState
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.ToolbarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

internal class OnPostFlingScroll(
    private val toolbarState: ToolbarState,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) : Function2<Float, Float, Unit> {

    override operator fun invoke(value: Float, velocity: Float) {
        // The top limit counts as reached only while the list sits at its very first item and offset.
        toolbarState.scrollTopLimitReached =
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0

        // For example, height 200 and offset -50 give 150, so a frame value of 130 moves
        // scrollOffset from 40 to 40 - (130 - 150) = 60. velocity is never read.
        toolbarState.scrollOffset =
            toolbarState.scrollOffset - (value - (toolbarState.height + toolbarState.offset))

        // The check uses exact float equality, so only a value of precisely 0f cancels the
        // children.
        if (toolbarState.scrollOffset == 0f) {
            scope.coroutineContext.cancelChildren()
        }
    }

}
