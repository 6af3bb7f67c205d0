/*
 * Wraps the repository's favourite-gyms lookup for one city in a single injectable call that runs
 * on the IO dispatcher.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.BranchCity
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCityFavGymsUseCase @Inject constructor(private val providerRepo: ProviderRepo) {

    /**
     * The repository's NetworkState is returned unchanged, and anything the repository throws is
     * rethrown to the caller by withContext.
     */
    suspend operator fun invoke(cityId: Int): NetworkState<BranchCity> =
        withContext(Dispatchers.IO) {
            providerRepo.fetchCityFavGyms(cityId)
        }
}
