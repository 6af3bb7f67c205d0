/*
 * Exposes the old-city list from the user preferences repository as a Flow of NetworkState values,
 * returning the repository's flow unchanged.
 */
package com.brilatro.account.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.preferences.domain.repository.UserPreferencesRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * GetOldCitiesUseCase - Fetches list of old cities
 *
 * This use case retrieves the list of old city records from the
 * user preferences repository.
 */
class GetOldCitiesUseCase @Inject constructor(
    private val repo: UserPreferencesRepo
) {
    /**
     * Fetches the list of old cities.
     *
     * @return Flow emitting NetworkState<List<CityModel>>
     */
    suspend operator fun invoke(): Flow<NetworkState<List<CityModel>>> {
        // Unlike the account use cases, no dispatcher switch happens here, so the flow's context
        // is left to the repository and the collector.
        return repo.getOldCities()
    }
}
