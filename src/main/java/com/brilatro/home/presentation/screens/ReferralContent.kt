/*
 * Draws the referral section with fixed padding only for a logged-in account state. It reads the
 * receiver and sender amounts from the user's referral info, and a tap sends the open-referral
 * intent through an OpenReferralAction.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.home.presentation.components.ReferralSection
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16

/**
 * Shows referral info for logged-in users.
 */
internal class ReferralContent(
    private val accountUiState: AccountUiState,
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Any other account state renders nothing, and this type check is the smart cast that
        // makes userInfo readable below.
        if (accountUiState is AccountUiState.LoggedInUserState) {
            // A user without referral data gets null for both amounts, but the section is still
            // shown; the tap action is remembered per callback.
            ReferralSection(
                modifier = Modifier.padding(horizontal = spacing16, vertical = spacing12),
                earnAmount = accountUiState.userInfo.referral?.sender_amount,
                shareAmount = accountUiState.userInfo.referral?.receiver_amount,
                onReferralClick = remember(onEventItemAction) { OpenReferralAction(onEventItemAction) }
            )
        }
    }
}
