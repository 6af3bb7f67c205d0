/*
 * Loads the user's favorite branches for the saved city and turns screen events into one-shot
 * navigation effects. The screen calls loadFavorites to fill favoritesUiState and passes its
 * events to handleIntent. A refresh event reuses the same loading path, but it sets isRefreshing
 * instead of replacing the shown state with loading.
 */
package com.brilatro.favorites.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.favorites.domain.usecase.GetFavoritesBranchUseCase
import com.brilatro.favorites.presentation.uiState.FavoritesIntentEvent
import com.brilatro.favorites.presentation.uiState.FavoritesNavRoute
import com.brilatro.home.domain.entity.BranchData

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FavoritesViewModel @Inject constructor(
    private val getFavoritesBranchesUseCase: GetFavoritesBranchUseCase,
    private val savedPreferencesRepo: SavedPreferencesRepo
): ViewModel() {
    // Pull to refresh
    private val _isRefreshing = MutableStateFlow(false)
    /**
     * True only while a refresh-triggered load runs; plain loads leave it false.
     */
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Starts at InitialUiState, then moves to success or error after each load, passing through
     * loading first on plain loads.
     */
    private val _favoritesUiState =
        MutableStateFlow<DataRetrieveUiState<List<BranchData>>>(DataRetrieveUiState.InitialUiState)
    val favoritesUiState: StateFlow<DataRetrieveUiState<List<BranchData>>> = _favoritesUiState.asStateFlow()

    /**
     * Buffered, so send usually returns without waiting for a collector; receiveAsFlow hands each
     * effect to one collector, so navigation is not replayed on recollection.
     */
    private val _favoritesEffect = Channel<SideEffect<FavoritesNavRoute>>(Channel.BUFFERED)
    val favoritesEffect: Flow<SideEffect<FavoritesNavRoute>> = _favoritesEffect.receiveAsFlow()

    /**
     * Each event runs in its own coroutine in viewModelScope, so a send may suspend and the work
     * is cancelled when the view model is cleared.
     */
    fun handleIntent(event: FavoritesIntentEvent) {
        viewModelScope.launch {
            when (event) {
                FavoritesIntentEvent.OnBackPressed -> {
                    _favoritesEffect.send(
                        SideEffect.NavigateToScreen(FavoritesNavRoute.GoBack)
                    )
                }
                is FavoritesIntentEvent.OnFavItemClicked -> {
                    _favoritesEffect.send(
                        SideEffect.NavigateToScreen(FavoritesNavRoute.OpenBranchDetails(event.id))
                    )
                }
                FavoritesIntentEvent.OnExplorePressed -> {
                    _favoritesEffect.send(
                        SideEffect.NavigateToScreen(FavoritesNavRoute.OnExplore)
                    )
                }

                // Starts a separate load coroutine; this one finishes without waiting for it.
                FavoritesIntentEvent.OnRefresh -> {
                    loadFavorites(isRefresh = true)
                }
            }
        }
    }

    fun loadFavorites(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // A refresh keeps the current list on screen and shows only the refresh indicator,
            // while a plain load switches the whole state to loading.
            if(isRefresh)
                _isRefreshing.value = true
            else
                _favoritesUiState.value = DataRetrieveUiState.LoadingUiState
            // The city id is read on every call, so a changed city applies from the next load or
            // refresh.
            val selectedCityId = savedPreferencesRepo.getSelectedCityId()
            val branchesState = getFavoritesBranchesUseCase(selectedCityId)
            // Cleared before the result is mapped, so the indicator stops on both success and
            // error.
            _isRefreshing.value = false
            // Success carries the branch list, an error result keeps its error, and any other
            // state becomes an error with no detail.
            when (branchesState) {
                is NetworkState.Success -> {
                    _favoritesUiState.value =
                        DataRetrieveUiState.SuccessUiState(branchesState.data)
                }

                is NetworkState.Error -> {
                    _favoritesUiState.value = DataRetrieveUiState.ErrorUiState(branchesState.error)
                }

                else -> _favoritesUiState.value = DataRetrieveUiState.ErrorUiState()
            }
        }
    }
}
