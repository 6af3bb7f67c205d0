/*
 * Hosts the top-up screen inside a fragment. The caller sets the user's current credits before
 * opening it; the screen's view model loads the top-up tiers, and proceeding opens checkout for the
 * chosen credits. Back pops this fragment.
 */
package com.brilatro.planTopUps.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.presentation.screen.CheckoutActivity
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopUpsFragment : Hilt_TopUpsFragment() {

    /**
     * Created lazily on first access inside composition. viewModels() uses the default factory,
     * which Hilt_TopUpsFragment backs with Hilt's factory.
     */
    private val viewModel: TopUpsViewModel by viewModels()

    /**
     * The user's credit balance shown in the top bar.
     */
    var currentCredits: Double = 0.0
        /**
         * Renames the JVM setter to assignCurrentCredits. Otherwise it would clash with
         * setCurrentCredits(Double) below, which has the same JVM signature.
         */
        @JvmName("assignCurrentCredits") set

    /**
     * A plain var, not Compose state, so the caller should set it before the view is built.
     * Changing it later does not by itself recompose the screen.
     */
    fun setCurrentCredits(credits: Double) {
        currentCredits = credits
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, the caller sets 12.5 and the screen rotates: the new instance starts at 0.0
        // and gets 12.5 back here. If the key is missing, the current value stays.
        savedInstanceState?.let { currentCredits = it.getDouble(STATE_CURRENT_CREDITS, currentCredits) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble(STATE_CURRENT_CREDITS, currentCredits)
    }

    private companion object {
        const val STATE_CURRENT_CREDITS = "top_ups_current_credits"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, such as on going to the
        // back stack, rather than when the view leaves its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Each emission from these flows recomposes the screen with the new state.
            val topUpsListUiState by viewModel.topUpsListUiState.collectAsState()
            val creditsSummaryState by viewModel.creditsSummaryState.collectAsState()
            AppTheme {
                // The credits picked on the screen go to checkout as a TopUps purchase. Back pops
                // the top entry of the parent fragment manager.
                TopUpScreen(
                    viewModel = viewModel,
                    userCredits = currentCredits,
                    uiState = topUpsListUiState,
                    creditSummaryState = creditsSummaryState,
                    onCreditSummaryStateChanged = viewModel::loadTopUpsCreditsSummary,
                    openCheckOutScreen = { credits ->
                        CheckoutActivity.startActivity(
                            requireContext(),
                            credits = credits,
                            type = CheckoutType.TopUps
                        )
                    },
                    onClearTopUpErrorState = viewModel::clearError,
                    backAction = { parentFragmentManager.popBackStack() }
                )
            }
        }
    }
}
