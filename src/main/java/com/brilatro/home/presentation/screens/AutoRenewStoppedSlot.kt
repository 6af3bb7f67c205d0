/*
 * Supplies the auto-renew-stopped message as slot content inside an AnimatedVisibilityScope and
 * makes the whole message clickable, so a tap sends AutoRenewalClick to the event handler.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.plans.presentation.components.AutoRenewStoppedMessage

class AutoRenewStoppedSlot(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        AutoRenewStoppedMessage(
            Modifier.clickable(
                onClick = remember(onEventItemAction) {
                    {
                        onEventItemAction.invoke(HomeIntentEvent.AutoRenewalClick)
                    }
                }
            )
        )
    }
}
