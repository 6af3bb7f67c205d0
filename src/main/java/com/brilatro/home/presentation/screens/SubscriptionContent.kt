/*
 * Draws the subscription section only when subscription info is present. The view-gyms callback
 * passes straight through, and the manage-plan tap goes to an OnManageMyPlanAction on the shared
 * event callback.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.brilatro.account.data.model.OldSubscriptionInfo
import com.brilatro.home.presentation.components.SubscriptionSection
import com.brilatro.home.presentation.uiStates.HomeIntentEvent

/**
 * Displays the subscription section when subscription info is available.
 */
internal class SubscriptionContent(
    private val subscriptionInfo: OldSubscriptionInfo?,
    private val onViewGymsClicked: () -> Unit,
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        subscriptionInfo?.let {
            // The third argument is remembered with the event callback as its key, so
            // recompositions reuse one action until the callback changes.
            SubscriptionSection(
                it,
                onViewGymsClicked,
                remember(onEventItemAction) { OnManageMyPlanAction(onEventItemAction) }
            )
        }
    }
}
