/*
 * Thin use case whose invoke forwards to the repository and returns its NetworkState city result
 * unchanged, running on the caller's dispatcher.
 */
package com.brilatro.preferences.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.preferences.domain.entity.City
import com.brilatro.preferences.domain.repository.UserPreferencesRepo
import javax.inject.Inject

class GetCitiesUseCase @Inject constructor(
    private val repo: UserPreferencesRepo
) {
    suspend operator fun invoke(): NetworkState<List<City>> {
        return repo.getCities()
    }
}
