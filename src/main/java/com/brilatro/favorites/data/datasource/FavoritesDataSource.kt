/*
 * Contract for the remote favorites calls; each result comes wrapped in NetworkState, with the
 * branch list still inside its ApiResponse envelope.
 */
package com.brilatro.favorites.data.datasource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.model.BranchResponse

interface FavoritesDataSource {
    suspend fun toggleFavorite(branchId: Int): NetworkState<Unit>
    suspend fun getFavoritesBranches(cityId: Int): NetworkState<ApiResponse<List<BranchResponse>>>
}
