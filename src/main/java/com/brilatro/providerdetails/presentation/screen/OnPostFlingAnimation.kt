/*
 * Runs the toolbar's motion after a fling as an exponential decay. It starts at the toolbar's
 * height plus offset and uses the fling's vertical velocity. Each frame's value goes to
 * OnPostFlingScroll with the same toolbar, list and scope.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Velocity
import com.brilatro.uicomponent.topbar.collapsingtoolbar.states.ToolbarState
import kotlinx.coroutines.CoroutineScope

internal class OnPostFlingAnimation(
    private val toolbarState: ToolbarState,
    private val available: Velocity,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) {
  /**
   * Suspends until the decay settles or the caller is cancelled. A cancel from OnPostFlingScroll
   * ends it early only if this call runs as a child of scope.
   */
  suspend operator fun invoke() {
      animateDecay(
          initialValue = toolbarState.height + toolbarState.offset,
          initialVelocity = available.y,
          animationSpec = FloatExponentialDecaySpec(),
          block =
              OnPostFlingScroll(
                  toolbarState = toolbarState,
                  listState = listState,
                  scope = scope,
              ))
    }
}
