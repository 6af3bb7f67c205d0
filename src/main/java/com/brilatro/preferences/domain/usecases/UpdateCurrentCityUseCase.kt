/*
 * Re-syncs the saved city with the server list: on the IO dispatcher it fetches cities, finds the
 * one whose id matches the saved selected id, and rewrites the saved id and name.
 */
package com.brilatro.preferences.domain.usecases

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.preferences.domain.repository.UserPreferencesRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCurrentCityUseCase @Inject constructor(
    private val repo: UserPreferencesRepo,
    private val preferencesRepo: SavedPreferencesRepo
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val citiesState = repo.getCities()
            // Any non-success state ends the call without touching saved preferences.
            if (citiesState is NetworkState.Success) {
                val cities = citiesState.data
                val selectedCityId = preferencesRepo.getSelectedCityId()
                // Refresh the stored city with the latest data for the selected id
                val city = cities.firstOrNull {
                    it.id == selectedCityId
                } ?: return@withContext
                preferencesRepo.updatePreferences(city.id, city.name, null)
            }
        }
    }
}
