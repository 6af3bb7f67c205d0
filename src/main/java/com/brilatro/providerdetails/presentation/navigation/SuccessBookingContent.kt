/*
 * Composable NavHost destination for the booking-confirmed screen, fed by the account view model's
 * subscription state and user info plus a my-bookings callback.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.providerdetails.presentation.screen.bookingconfirm.SuccessBookingScreen

/** NavHost content lambda used by [ProviderNavHost]. */
internal class SuccessBookingContent(
    private val accountViewModel: NewAccountViewModel,
    private val onMyBookingClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        state: NavBackStackEntry,
    ) {
        val uiState by accountViewModel.subscriptionUiState.collectAsStateWithLifecycle()
        // Credits default to 0.0 when userInfo is null, and the third argument is true only for a
        // CreditSubscriptionState. Arguments are positional, so their order must match
        // SuccessBookingScreen's parameters.
        SuccessBookingScreen(
            accountViewModel.userInfo?.creditAmount ?: 0.0,
            uiState.isActive,
            uiState is SubscriptionUiState.CreditSubscriptionState,
            onMyBookingClick,
        )
    }
}
