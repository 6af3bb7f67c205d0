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

    private val viewModel: CreditsTransactionsViewModel by viewModels()

    var credits: Double = 0.0
    var isActive: Boolean = false
    var gracePeriodDate: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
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
