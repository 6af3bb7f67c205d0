/*
 * Draws the network guidelines overlay on the home screen, but only for a package subscription,
 * handing it both a plain dismiss callback and one that dismisses and then requests the top-ups
 * screen.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.plans.presentation.uiState.SubscriptionUiState

@Composable
internal fun HomeScreenPackageOverlay(
    subscriptionUiState: SubscriptionUiState,
    networkGuidelinesUiState: DataRetrieveUiState<NetworkGuideLinesData>,
    onEventItemAction: (HomeIntentEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    // Any other subscription state returns before drawing anything, so no overlay appears.
    val data = subscriptionUiState as? SubscriptionUiState.PackageSubscriptionState ?: return
    // Keyed on both callbacks, so the combined lambda is rebuilt only when either one changes.
    val onDismissAction = remember(onDismiss, onEventItemAction) {
        {
            onDismiss()
            onEventItemAction(HomeIntentEvent.OpenTopUpsScreen)
        }
    }
    NetworkGuidelines(data, networkGuidelinesUiState, onDismiss, onDismissAction)
}
