/*
 * Draws the top-up selection overlay from the home screen with three positional callbacks, each
 * closing the overlay first: one then opens top-ups, one opens plan management, one only
 * dismisses.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.planTopUps.presentation.components.TopUpsSelectionOverlayView

@Composable
internal fun HomeScreenTopUpSelectionOverlay(
    onEventItemAction: (HomeIntentEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    // Each lambda is remembered against the callbacks it captures, so recomposition reuses it
    // until one of them changes.
    TopUpsSelectionOverlayView(
        remember(onDismiss, onEventItemAction) {
            {
                onDismiss()
                onEventItemAction(HomeIntentEvent.OpenTopUpsScreen)
            }
        },
        remember(onDismiss, onEventItemAction) {
            {
                onDismiss()
                onEventItemAction(HomeIntentEvent.OnManageMyPlan)
            }
        },
        remember(onDismiss) { { onDismiss() } },
    )
}
