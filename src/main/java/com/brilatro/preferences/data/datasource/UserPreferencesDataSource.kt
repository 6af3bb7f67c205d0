/*
 * Contract for preference and city data, each result given as a NetworkState.
 */
package com.brilatro.preferences.data.datasource

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.data.model.UserPreferencesModel
import kotlinx.coroutines.flow.Flow

interface UserPreferencesDataSource {
    suspend fun updateUserPreferences(userPreferences: UserPreferencesModel): NetworkState<ApiResponse<UserProfile>>
    suspend fun getCities(): NetworkState<List<CityModel>>
    /**
     * The call hands back a cold Flow, so no request runs until a collector subscribes.
     */
    suspend fun getOldCities(): Flow<NetworkState<List<CityModel>>>
}
