/*
 * Receives a RedirectionInfo, wraps it unchanged in a PromotionRedirection event and forwards that
 * event to the handler supplied at construction.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class PromotionRedirectionAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : (RedirectionInfo) -> Unit {
    override fun invoke(redirectionInfo: RedirectionInfo) {
        onEventItemAction(HomeIntentEvent.PromotionRedirection(redirectionInfo))
    }
}
