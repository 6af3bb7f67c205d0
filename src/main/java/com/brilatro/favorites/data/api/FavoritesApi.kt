/*
 * Declares the Retrofit endpoints for favorites: a POST that toggles one branch's favorite state
 * and a GET that lists favorite branches for a city.
 */
package com.brilatro.favorites.data.api

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.model.BranchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoritesApi {

    /**
     * Response<Unit> means no body is read, so only the response itself shows the outcome.
     */
    @POST("v2/branches/favorite-toggle")
    suspend fun toggleProviderFavorite(@Body request: Map<String, Int>): Response<Unit>

    @GET("v2/branches/favorite-branches")
    suspend fun getFavoritesBranches(
        @Query("city_id") cityId: Int
    ): Response<ApiResponse<List<BranchResponse>>>
}
