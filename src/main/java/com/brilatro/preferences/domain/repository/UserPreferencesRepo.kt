/*
 * Declares the preferences data contract: suspend calls that fetch the cities or send city and
 * gender type ids for an updated User, plus a Flow of CityModel results.
 */
package com.brilatro.preferences.domain.repository

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.domain.entity.City
import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepo {
    suspend fun getCities(): NetworkState<List<City>>
    suspend fun getOldCities(): Flow<NetworkState<List<CityModel>>>
    suspend fun updateUserPreferences(cityId: Int, genderTypeId: Int): NetworkState<User>
}
