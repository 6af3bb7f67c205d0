/*
 * Declares the Retrofit endpoints for saving a user's preferences and loading the city list. Each
 * suspend call returns the raw Retrofit Response, so callers read the status and body themselves.
 */
package com.brilatro.preferences.data.api

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.data.model.UserPreferencesModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserPreferencesApi {
    @POST("v2/user/profile/preferences")
    suspend fun updateUserPreferences(@Body body: UserPreferencesModel): Response<ApiResponse<UserProfile>>

    /**
     * The header is sent as a string and both query values as integers, exactly as the caller
     * passes them.
     */
    @GET("cities/all")
    suspend fun getAllCities(
        @Header("x-no-lang-prefixes") noPrefx: String,
        @Query("load-city-boundaries") load_boundaries: Int,
        @Query("only_live") liveCities: Int
    ): Response<List<CityModel>>
}
