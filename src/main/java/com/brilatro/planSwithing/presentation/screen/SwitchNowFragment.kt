/*
 * Hosts the plan-to-credits switching screen, built with Compose, inside a fragment. onCreateView
 * collects the view model's loading, credits-summary and top-provider states and hands them to
 * SwitchNowScreen. User actions on that screen go back to the view model through handleIntent.
 * One-off side effects from the view model are collected once and turned into fragment actions:
 * updating the shared account, logging analytics, popping the back stack, opening the FAQ page or
 * showing a message. onViewCreated starts both data loads after the view exists.
 */
package com.brilatro.planSwithing.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.data.local.Globals
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.utils.showMessage
import com.brilatro.otherFeatures.view.webview.WebviewActivity
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowNavRoute
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowSideEffect
import com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class SwitchNowFragment : Hilt_SwitchNowFragment() {
    /**
     * Scoped to the host activity, so the user updated after a switch is seen by other screens
     * sharing that activity.
     */
    private val accountViewModel by activityViewModels<NewAccountViewModel>()
    /**
     * Scoped to this fragment, so its state lives only as long as the fragment does.
     */
    private val viewModel by viewModels<SwitchNowViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition and its
            // collectors end when the view is destroyed, even if the fragment stays on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val actionLoadingState by viewModel.actionLoadingState.collectAsState()
                val creditsSummaryState by viewModel.creditsSummaryState.collectAsState()
                // LiveData has no current value for Compose to read at first, so InitialUiState is
                // shown until the first emission.
                val topProviderUiState by viewModel.topProviderUiState.observeAsState(
                    DataRetrieveUiState.InitialUiState
                )

                AppTheme {
                    // Keyed on Unit, this collector starts once when the content enters
                    // composition and is cancelled when the composition is disposed.
                    LaunchedEffect(Unit) {
                        viewModel.effect.collectLatest { sideEffect ->
                            when (sideEffect) {
                                is SwitchNowSideEffect.ConfirmSwitching -> {
                                    // Runs in order: the shared account gets the new user first,
                                    // then the event is logged with that user's id, then the
                                    // screen is closed.
                                    accountViewModel.updateUserState(sideEffect.user)
                                    triggerSwitchEvent(sideEffect.user.id)
                                    relaunchSubscriptionScreen()
                                }

                                is SwitchNowSideEffect.NavigateToScreen -> {
                                    when (sideEffect.route) {
                                        SwitchNowNavRoute.GoBack -> {
                                            parentFragmentManager.popBackStack()
                                        }

                                        SwitchNowNavRoute.Faqs -> {
                                            WebviewActivity.startActivity(
                                                requireContext(), Globals.FAQsUrl
                                            )
                                        }

                                        else -> {}
                                    }
                                }

                                is SwitchNowSideEffect.ShowMessage -> {
                                    // A null message falls back to the generic try-again string.
                                    showMessage(
                                        sideEffect.message ?: getString(
                                            R.string.something_went_wrong_try_again
                                        )
                                    )
                                }

                            }
                        }
                    }

                    SwitchNowScreen(
                        switchNowUiState = creditsSummaryState,
                        actionLoadingState = actionLoadingState,
                        topProvidersUiState = topProviderUiState,
                        onEventIntent = viewModel::handleIntent,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads run each time the view is created, so coming back from the back stack fetches
        // the data again.
        viewModel.loadCreditsSummary()
        viewModel.getTopProviders()
    }

    /**
     * Only pops the parent fragment manager's back stack, returning to whichever entry sits below
     * this one.
     */
    private fun relaunchSubscriptionScreen() {
        parentFragmentManager.popBackStack()
    }

    private fun onConfirmSwitchClick() = viewModel.switchNowToCredits()


    /**
     * The analytics parameters carry only the user id for the conversion event.
     */
    private fun triggerSwitchEvent(userId: Int) {
        val parameters = AnalyticsParameters(userId = userId)
        AnalyticsImp.logAnalyticsData(PassEvents.SubscriptionConvertedToCredits, parameters)
    }
}
