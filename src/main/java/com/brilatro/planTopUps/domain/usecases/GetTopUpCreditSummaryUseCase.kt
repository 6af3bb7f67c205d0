/*
 * Use case that asks the repository for the credit summary of a given credit count. The repository
 * call runs on the IO dispatcher while the caller suspends until the result returns.
 */
package com.brilatro.planTopUps.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel
import com.brilatro.planTopUps.domain.repository.TopUpsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTopUpCreditSummaryUseCase @Inject constructor(
    private val repo: TopUpsRepo
) {
    suspend operator fun invoke(credits: Int): NetworkState<TopUpsCreditSummaryModel> = withContext(Dispatchers.IO) {
        repo.getTopUpsCreditsSummaryData(credits)
    }
}
