/*
 * Shows the search flow as a Compose screen inside a fragment, handing three view models and a set
 * of navigation callbacks to SearchNavHost. The nav host drives the UI, and this fragment turns
 * its callbacks into activity launches, fragment transactions, bottom sheets and back-stack pops.
 * The search and provider-services view models are scoped to this fragment, while the account view
 * model is scoped to the host activity.
 */
package com.brilatro.search.presentation.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.showBottomSheet
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel
import com.brilatro.search.presentation.navigation.SearchNavHost
import com.brilatro.search.presentation.viewmodel.SearchViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Activity-scoped, so its state is shared with other fragments in the same activity;
     * openTopUpFragment reads userInfo from it.
     */
    private val accountViewModel: NewAccountViewModel by activityViewModels()
    private val providerServicesViewModel: ProviderServicesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed, such as when the fragment goes onto the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Back navigation pops the parent fragment manager, returning to whichever
                    // entry sits below this fragment.
                    SearchNavHost(
                        viewModel = viewModel,
                        accountViewModel = accountViewModel,
                        providerServicesViewModel = providerServicesViewModel,
                        onGymClicked = { providerID ->
                            ProviderDetailsActivity.startActivity(
                                providerID, requireContext()
                            )
                        },
                        onLogInRegisterClicked = { openLogin() },
                        onTopUpNowClicked = { openTopUpFragment() },
                        showBottomSheet = { content ->
                            showBottomSheet(content)
                        },
                        onBackPressed = { parentFragmentManager.popBackStack() }
                    )
                }
            }
        }
    }

    private fun openLogin() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.startActivity(Intent(context, LoginActivity::class.java))
    }

    private fun openTopUpFragment() {
        openFragment(TopUpsFragment().apply {
            // Falls back to 0.0 credits when no user info has been loaded.
            setCurrentCredits(accountViewModel.userInfo?.creditAmount ?: 0.0)
        }, "TopUpsFragment")
    }
}
