/*
 * Fulfils the data source contract by passing each UserPreferencesApi call to the inherited
 * safeApiCall, which turns the Retrofit Response into a NetworkState. Both city methods send the
 * same arguments.
 */
package com.brilatro.preferences.data.datasource

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.preferences.data.api.UserPreferencesApi
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.data.model.UserPreferencesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserPreferencesDataSourceImpl(
    private val api: UserPreferencesApi
) :
    BaseApiResponse(), UserPreferencesDataSource {
    override suspend fun getOldCities(): Flow<NetworkState<List<CityModel>>> = flow {
        // The flow emits exactly one NetworkState; flowOn moves the request onto the IO
        // dispatcher.
        emit(safeApiCall { api.getAllCities("0", 1, 1) })
    }.flowOn(Dispatchers.IO)

    override suspend fun updateUserPreferences(userPreferences: UserPreferencesModel): NetworkState<ApiResponse<UserProfile>> =
        safeApiCall {
            api.updateUserPreferences(userPreferences)
        }

    /**
     * Unlike getOldCities, this runs on the caller's coroutine context and returns the result
     * directly.
     */
    override suspend fun getCities(): NetworkState<List<CityModel>> = safeApiCall {
        api.getAllCities("0", 1, 1)
    }

}
