/*
 * Domain contract for fetching a city's favorited branches and toggling one branch, each result
 * wrapped in NetworkState.
 */
package com.brilatro.favorites.domain.repository

import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.entity.BranchData

interface FavoritesRepository {
    suspend fun getFavoritesBranches(cityId: Int): NetworkState<List<BranchData>>
    suspend fun toggleFavorite(branchId: Int): NetworkState<Unit>
}
