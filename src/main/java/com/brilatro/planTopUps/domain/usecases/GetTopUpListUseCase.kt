/*
 * Use case that fetches the top-up list from the repository on the IO dispatcher, suspending the
 * caller until the possibly null result comes back.
 */
package com.brilatro.planTopUps.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.planTopUps.domain.entity.TopUpData
import com.brilatro.planTopUps.domain.repository.TopUpsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTopUpListUseCase @Inject constructor(
    private val repo: TopUpsRepo
) {
    suspend operator fun invoke(): NetworkState<TopUpData> = withContext(Dispatchers.IO) {
        repo.getTopUpList()
    }
}
