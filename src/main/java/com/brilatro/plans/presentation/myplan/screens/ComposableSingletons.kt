/*
 * Holds a composable lambda that shows MyPlanScreen in its no-subscription state, with a side-effect
 * flow from a local buffered channel that nothing sends to, so it never emits.
 */
package com.brilatro.plans.presentation.myplan.screens

import androidx.compose.runtime.Composable
import com.brilatro.core.presentation.uiStates.NavigationRoute
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A single shared object, so lambda1 is created once and reused.
 */
internal object ComposableSingletons {

    // Sample content for MyPlanScreen with no subscription and a fresh event flow per composition
    val lambda1: @Composable () -> Unit = {
        MyPlanScreen(
            subscriptionState = SubscriptionUiState.NoSubscriptionState,
            sideEffect = Channel<SideEffect<NavigationRoute>>(Channel.BUFFERED).receiveAsFlow(),
            onEventAction = { },
            showBottomSheet = { }
        )
    }
}
