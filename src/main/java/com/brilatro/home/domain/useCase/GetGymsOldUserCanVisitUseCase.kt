/*
 * Fetches the gyms an existing user can visit by passing gender, city and coordinates unchanged to
 * the repository on the IO dispatcher.
 */
package com.brilatro.home.domain.useCase

import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.HomeRepo
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetGymsOldUserCanVisitUseCase @Inject constructor(
    private val homeRepo: HomeRepo,
) {
    /**
     * Gender and city may be null, but both coordinates are required.
     */
    suspend operator fun invoke(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double,
    ): NetworkState<NetworkGuideLinesData> = withContext(Dispatchers.IO) {
        homeRepo.getGymsOldUsersCanVisit(genderId, cityId, lat, long)
    }
}
