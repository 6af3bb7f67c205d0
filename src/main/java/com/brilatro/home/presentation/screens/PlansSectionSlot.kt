/*
 * Renders the plans section as slot content inside an AnimatedVisibilityScope, padded by
 * spacing16, with a callback that sends OnGetStarted to the event handler.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.uicomponent.foundation.spacing.spacing16

class PlansSectionSlot(
    private val plansStartPrice: Double?,
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        plansSection(
            Modifier.padding(spacing16),
            plansStartPrice ?: 0.0,
            remember(onEventItemAction) {
                {
                    onEventItemAction.invoke(HomeIntentEvent.OnGetStarted)
                }
            }
        )
    }
}
