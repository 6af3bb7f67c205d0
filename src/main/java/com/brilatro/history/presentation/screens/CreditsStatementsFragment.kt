/*
 * Hosts the credit statement inside a fragment: the balance header from the values the caller sets
 * before opening it, and the paged list of added and used credits from its view model. Back pops
 * this fragment.
 */
package com.brilatro.history.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditsStatementsFragment : Hilt_CreditsStatementsFragment() {

    /**
     * Scoped to this fragment and built through the Hilt factory that the base class returns.
     */
    private val viewModel: CreditsTransactionsViewModel by viewModels()

    /**
     * The caller sets these after construction and before showing the fragment. They are plain
     * fields and not arguments, so unset values read as 0.0, false and null.
     */
    var credits: Double = 0.0
    var isActive: Boolean = false
    var gracePeriodDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on first creation, so the caller's values stay. After re-creation the
        // values saved in onSaveInstanceState take their place.
        savedInstanceState?.let {
            credits = it.getDouble(KEY_CREDITS, credits)
            isActive = it.getBoolean(KEY_IS_ACTIVE, isActive)
            // getString is given no fallback, so a missing key gives null.
            gracePeriodDate = it.getString(KEY_GRACE_PERIOD_DATE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble(KEY_CREDITS, credits)
        outState.putBoolean(KEY_IS_ACTIVE, isActive)
        outState.putString(KEY_GRACE_PERIOD_DATE, gracePeriodDate)
    }

    private companion object {
        const val KEY_CREDITS = "credits_statement_credits"
        const val KEY_IS_ACTIVE = "credits_statement_is_active"
        const val KEY_GRACE_PERIOD_DATE = "credits_statement_grace_period_date"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is freed when the view's lifecycle ends, which happens when a fragment
        // on the back stack loses its view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // These fields are read at composition and are not observable state, so changing
                // them later does not redraw the header.
                CreditsStatementsScreen(
                    credits = credits,
                    isActive = isActive,
                    gracePeriodDate = gracePeriodDate,
                    creditsTransactions = viewModel.creditsTransactionsPagingData.collectAsLazyPagingItems(),
                    onBackPressed = { parentFragmentManager.popBackStack() }
                )
            }
        }
    }
}
