/*
 * Composable NavHost destination for buying top-ups. It obtains a TopUpsViewModel, collects its
 * list and credit-summary states, and passes them to TopUpScreen with callbacks that reload the
 * summary, clear errors, pop back or open checkout.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.planTopUps.presentation.screen.TopUpScreen
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel

/** NavHost content lambda used by [ProviderNavHost]. */
internal class TopUpsContent(
    private val accountViewModel: NewAccountViewModel,
    private val openCheckOutScreen: (Double) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        state: NavBackStackEntry,
    ) {
        // hiltViewModel scopes this instance to the current back-stack entry, so it survives
        // recomposition and is cleared once the destination leaves the stack.
        val viewModel: TopUpsViewModel = hiltViewModel()
        // collectAsState keeps collecting whatever the lifecycle state, unlike the lifecycle-aware
        // collection in the other destinations.
        val topUpsListUiState by viewModel.topUpsListUiState.collectAsState()
        val topUpsCreditSummaryState by viewModel.creditsSummaryState.collectAsState()

        // User credits default to 0.0 when account info is absent.
        TopUpScreen(
            viewModel = viewModel,
            userCredits = accountViewModel.userInfo?.creditAmount ?: 0.0,
            uiState = topUpsListUiState,
            creditSummaryState = topUpsCreditSummaryState,
            onCreditSummaryStateChanged = TopUpsCreditsSummaryLoader(viewModel),
            openCheckOutScreen = openCheckOutScreen,
            onClearTopUpErrorState = ClearTopUpsErrorAction(viewModel),
            backAction = PopBackStackAction(navController),
        )
    }
}
