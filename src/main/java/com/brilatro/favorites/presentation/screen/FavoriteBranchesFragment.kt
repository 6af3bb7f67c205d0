/*
 * Hosts the favorite-branches Compose screen in a fragment. The Compose content reads the view
 * model's UI state and refresh flag, and sends user intents back through handleIntent. It also
 * collects a one-shot effect stream and turns each effect into a message or a navigation step.
 * Favorites are reloaded on every resume.
 */
package com.brilatro.favorites.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.core.presentation.utils.showMessage
import com.brilatro.favorites.presentation.uiState.FavoritesNavRoute
import com.brilatro.favorites.presentation.viewmodel.FavoritesViewModel
import com.brilatro.otherFeatures.view.providers.ui.ProvidersFragment
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class FavoriteBranchesFragment : Hilt_FavoriteBranchesFragment() {
    private val favoritesViewModel by viewModels<FavoritesViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view detaches from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val favoritesUiState by favoritesViewModel.favoritesUiState.collectAsState()
            val isRefreshing by favoritesViewModel.isRefreshing.collectAsState()
            // Keyed on Unit, the collector starts once per composition; collectLatest cancels an
            // unfinished handler when a newer effect arrives.
            LaunchedEffect(Unit) {
                favoritesViewModel.favoritesEffect.collectLatest {
                    handleSideEffect(it)
                }
            }
            AppTheme {
                FavoritesBranchesScreen(favoritesUiState, isRefreshing, favoritesViewModel::handleIntent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again after returning from the details
        // activity or a popped fragment.
        favoritesViewModel.loadFavorites()
    }

    private fun handleSideEffect(sideEffect: SideEffect<FavoritesNavRoute>) {
        // A ShowMessage effect with a null message is dropped without any feedback.
        when (sideEffect) {
            is SideEffect.NavigateToScreen -> handleScreensNavigation(sideEffect.route)
            is SideEffect.ShowMessage -> sideEffect.message?.let { showMessage(it) }
        }
    }

    private fun handleScreensNavigation(route: FavoritesNavRoute) {
        when (route) {
            FavoritesNavRoute.GoBack -> {
                parentFragmentManager.popBackStack()
            }

            FavoritesNavRoute.OnExplore -> {
                // Adds the fragment rather than replacing it, so this screen stays underneath and
                // back returns to it.
                parentFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down)
                    add(R.id.container, ProvidersFragment()).addToBackStack("ProvidersFragment").commit()
                }
            }

            is FavoritesNavRoute.OpenBranchDetails -> {
                ProviderDetailsActivity.startActivity(route.id, requireContext())
            }
        }
    }
}
