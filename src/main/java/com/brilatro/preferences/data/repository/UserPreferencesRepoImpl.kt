/*
 * Implements the preferences repository by calling the data source and passing each response
 * through safeDataMapper with a mapping lambda. Updating preferences also stores the returned user
 * in saved preferences, and city lists are mapped with the saved language flag.
 */
package com.brilatro.preferences.data.repository

import com.brilatro.account.data.mappers.toUser
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.preferences.data.datasource.UserPreferencesDataSource
import com.brilatro.preferences.data.mappers.toEntity
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.data.model.UserPreferencesModel
import com.brilatro.preferences.domain.entity.City
import com.brilatro.preferences.domain.repository.UserPreferencesRepo
import kotlinx.coroutines.flow.Flow

class UserPreferencesRepoImpl(
    private val dataSource: UserPreferencesDataSource,
    private val preferences: SavedPreferencesRepo,
    ) : BaseDataMapper(), UserPreferencesRepo {
    override suspend fun updateUserPreferences(
        cityId: Int,
        genderTypeId: Int
    ): NetworkState<User> {
        val result = dataSource.updateUserPreferences(UserPreferencesModel(cityId, genderTypeId))
        return safeDataMapper(result) {
            // When the response carries data, the user is saved locally before mapping; with null
            // data nothing is saved and the mapped value is null.
            it.data?.let {
                preferences.updateLoggedInUser(it)
            }
            it.data?.toUser()
        }
    }

    override suspend fun getCities(): NetworkState<out List<City>> {
        val result = dataSource.getCities()
        return safeDataMapper(result){
            // Each city model is turned into a City using the current language flag from saved
            // preferences.
            it.map { it.toEntity(preferences.isArLang()) }
        }
    }

    /**
     * The flow is passed through unchanged, so callers get raw CityModel values without language
     * mapping.
     */
    override suspend fun getOldCities(): Flow<NetworkState<out List<CityModel>>> = dataSource.getOldCities()
}
