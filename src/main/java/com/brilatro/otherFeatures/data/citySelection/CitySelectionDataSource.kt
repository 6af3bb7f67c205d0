/*
 * Fetches cities and saves user preferences through one shared, lazily created instance. Each
 * method returns a cold flow that wraps one service call in safeApiCall and emits its single
 * NetworkState on the IO dispatcher.
 */
package com.brilatro.otherFeatures.data.citySelection

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.ApiClient
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.data.model.UserPreferencesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CitySelectionDataSource : BaseApiResponse() {
    /**
     * Service proxy created once per instance from the shared ApiClient.client.
     */
    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    companion object {
        // Volatile makes the write visible across threads, so the lock-free first read in
        // getInstance never sees a half-built object.
        @Volatile
        private var instance: CitySelectionDataSource? = null

        fun getInstance(): CitySelectionDataSource {
            // The second null check inside the lock keeps two threads that both saw null from
            // creating two instances.
            return instance ?: synchronized(this) {
                instance ?: CitySelectionDataSource().also { instance = it }
            }
        }
    }

    /**
     * Get list of all available cities
     */
    suspend fun getCities(): Flow<NetworkState<ArrayList<CityModel>>> {
        return flow {
            // Each collection of this flow repeats the request, because flow bodies rerun for
            // every collector.
            emit(safeApiCall { apiService.getAllCitiesS("0", 1, 1) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get details for a specific city by coordinates
     */
    suspend fun getCity(latitude: Double, longitude: Double): Flow<NetworkState<CityModel>> {
        return flow {
            emit(safeApiCall {
                apiService.getCityByLocationS(
                    latitude,
                    longitude
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Update user's preferences
     */
    suspend fun updateUserPreferences(body: UserPreferencesModel): Flow<NetworkState<ApiResponse<UserProfile>>> {
        return flow {
            emit(safeApiCall {
                apiService.updateUserPreferences(
                    body
                )
            })
        }.flowOn(Dispatchers.IO)
    }
}
