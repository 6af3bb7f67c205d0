/*
 * Asks the repository for trending providers on the IO dispatcher and returns its NetworkState
 * result directly.
 */
package com.brilatro.search.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.search.domain.repository.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTrendingUseCase @Inject constructor(
    private val repo: SearchRepository
) {
    /**
     * Both coordinates default to null, so invoke() with no arguments requests trending providers
     * without any location.
     */
    suspend operator fun invoke(lat: Double? = null, lng: Double? = null): NetworkState<List<BranchData>> {
        return withContext(Dispatchers.IO) { repo.getTrendingProviders(lat, lng) }
    }
}
