/*
 * User actions on the favorites screen, sent to the view model, which turns each one into
 * navigation or a reload.
 */
package com.brilatro.favorites.presentation.uiState

import com.brilatro.core.presentation.uiStates.MainIntentEvent

sealed class FavoritesIntentEvent: MainIntentEvent {
    data object OnBackPressed: FavoritesIntentEvent()
    data object OnExplorePressed: FavoritesIntentEvent()
    data class OnFavItemClicked(val id: Int): FavoritesIntentEvent()
    data object OnRefresh: FavoritesIntentEvent()
}
