/*
 * Loads the home screen data by handing gender, audience, city and location straight to the
 * repository, switching to the IO dispatcher so callers on the main thread don't block on that
 * call.
 */
package com.brilatro.home.domain.useCase

import com.brilatro.account.domain.entity.GenderType
import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.HomeRepo
import com.brilatro.home.domain.entity.HomeScreenData
import com.brilatro.home.domain.entity.TargetAudience
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeUseCase @Inject constructor(
    private val homeRepo: HomeRepo,
) {
    /**
     * Only the city may be null; gender, audience and both coordinates must always be supplied.
     */
    suspend operator fun invoke(
        genderType: GenderType,
        targetAudience: TargetAudience,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<HomeScreenData> =
        withContext(Dispatchers.IO) {
            homeRepo.getHomeData(
                genderType,
                targetAudience,
                cityId,
                lat,
                lng
            )
        }
}
