/*
 * Builds the plan-switch decision destination shown during login, backed by a Hilt-provided
 * SwitchNowViewModel. On first composition it starts loading the credits summary and top
 * providers, and it turns the view model's state streams into Compose state for
 * SwitchDecisionScreen. One-off side effects are handled separately: they open FAQs, show a toast,
 * or finish login with false. Screen intents go straight to the view model's handleIntent.
 */
package com.brilatro.authentication.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.brilatro.R
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.utils.UiHelper
import com.brilatro.planSwithing.presentation.screen.SwitchDecisionScreen
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowNavRoute
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowSideEffect
import com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel
import kotlinx.coroutines.flow.collectLatest

class LoginSwitchDecisionContent(
    private val loginViewModel: AuthViewModel,
    private val onLoginSuccess: (Boolean) -> Unit,
    private val openFaqsScreen: () -> Unit,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel takes its owner from the current navigation back stack entry, so the view
        // model lasts across recompositions of this destination.
        val viewModel = hiltViewModel<SwitchNowViewModel>()
        val loadingState = viewModel.actionLoadingState.collectAsState()
        val summaryState = viewModel.creditsSummaryState.collectAsState()
        // The LiveData has no value before its first emission, so InitialUiState supplies one; the
        // non-null assertion passed to the screen relies on it.
        val topProviderState = viewModel.topProviderUiState.observeAsState(
            initial = DataRetrieveUiState.InitialUiState
        )
        // A Unit key runs both loads once when the destination enters composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.loadCreditsSummary()
            viewModel.getTopProviders()
        }

        LaunchedEffect(Unit) {
            // collectLatest cancels the handling of an earlier effect if a new one arrives while
            // it is still running.
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    is SwitchNowSideEffect.NavigateToScreen -> {
                        when (effect.route) {
                            SwitchNowNavRoute.Faqs -> {
                                this@LoginSwitchDecisionContent.openFaqsScreen()
                            }

                            SwitchNowNavRoute.GoBack -> {
                                // GoBack and ConfirmSwitching both end login by passing false; any
                                // other route is ignored.
                                this@LoginSwitchDecisionContent.onLoginSuccess.invoke(false)
                            }

                            else -> Unit
                        }
                    }

                    is SwitchNowSideEffect.ShowMessage -> {
                        // A null message falls back to a generic retry string resource.
                        val message = effect.message
                            ?: this@LoginSwitchDecisionContent.context.getString(R.string.something_went_wrong_try_again)
                        UiHelper.showToastMessage(
                            this@LoginSwitchDecisionContent.context,
                            message
                        )
                    }

                    is SwitchNowSideEffect.ConfirmSwitching -> {
                        onLoginSuccess.invoke(false)
                    }
                }
            }
        }

        // Missing user info or a missing old package yields empty strings rather than nulls.
        val subscriptionName = loginViewModel.userInfo?.subscriptionOldPackage?.name ?: ""
        val validUntil = loginViewModel.userInfo?.subscriptionOldPackage?.validUntilDate ?: ""

        SwitchDecisionScreen(
            switchNowUiState = summaryState.value,
            currentPlanName = subscriptionName,
            currentPlanValidUntil = validUntil,
            topProvidersUiState = topProviderState.value!!,
            actionLoadingState = loadingState.value,
            onEventIntent = viewModel::handleIntent,
        )
    }
}
