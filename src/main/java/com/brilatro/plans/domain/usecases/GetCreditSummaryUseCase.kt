/*
 * Fetches one plan's credit summary through PlansRepo, runs the call on Dispatchers.IO and returns
 * the NetworkState result as is.
 */
package com.brilatro.plans.domain.usecases

import com.brilatro.plans.domain.repository.PlansRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCreditSummaryUseCase
    @Inject
    constructor(private val repo: PlansRepo) {
        suspend operator fun invoke(planId: Int) =
            withContext(Dispatchers.IO) { repo.getCreditSummaryData(planId) }
    }
