/*
 * Implements FavoritesDataSource by passing each FavoritesApi call to BaseApiResponse's
 * safeApiCall, which takes the Retrofit Response and returns a NetworkState.
 */
package com.brilatro.favorites.data.datasource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.favorites.data.api.FavoritesApi
import com.brilatro.home.data.model.BranchResponse

class FavoritesDataSourceImpl(
    private val api: FavoritesApi
) : BaseApiResponse(), FavoritesDataSource {

    override suspend fun toggleFavorite(branchId: Int): NetworkState<Unit> = safeApiCall {
        // The branch id is sent under the branch_id key as the request body map.
        val request = mapOf("branch_id" to branchId)
        api.toggleProviderFavorite(request)
    }
    override suspend fun getFavoritesBranches(cityId: Int): NetworkState<ApiResponse<List<BranchResponse>>> {
        return safeApiCall {
            api.getFavoritesBranches(cityId)
        }
    }
}
