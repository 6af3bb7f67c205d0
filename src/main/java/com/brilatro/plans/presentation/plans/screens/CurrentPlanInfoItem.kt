/*
 * Wraps CurrentPlanInfoMessage as an invoke extension on LazyItemScope, so it can be called only
 * inside a lazy list item. Because the class is private, it is reachable only from this file.
 */
package com.brilatro.plans.presentation.plans.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.brilatro.plans.presentation.plans.components.CurrentPlanInfoMessage
import com.brilatro.plans.presentation.uiState.SubscriptionUiState

private class CurrentPlanInfoItem(
    private val subscriptionUiState: SubscriptionUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CurrentPlanInfoMessage(
            subscriptionUiState = subscriptionUiState
        )
    }
}
