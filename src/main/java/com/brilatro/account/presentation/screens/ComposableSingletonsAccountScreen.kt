package com.brilatro.account.presentation.screens

import androidx.compose.runtime.Composable
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState

// Shared content showing the account screen for a guest user without subscription or preferences.
internal val lambda1: @Composable () -> Unit = {
    AccountScreen(
        accountUiState = AccountUiState.GuestUserState,
        preferencesUiState = PreferencesUiState.NoPreferencesState,
        subscriptionUiState = SubscriptionUiState.NoSubscriptionState,
        hasUnreadNotification = false,
        onItemEventAction = {
            // No action.
        }
    )
}
