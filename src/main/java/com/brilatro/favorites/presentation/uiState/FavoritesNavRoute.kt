/*
 * Destinations the favorites view model asks the screen to open, each wrapped in a navigation side
 * effect.
 */
package com.brilatro.favorites.presentation.uiState

import com.brilatro.core.presentation.uiStates.NavigationRoute

sealed class FavoritesNavRoute : NavigationRoute {
    data object OnExplore : FavoritesNavRoute()
    data object GoBack : FavoritesNavRoute()
    data class OpenBranchDetails(val id: Int) : FavoritesNavRoute()
}
