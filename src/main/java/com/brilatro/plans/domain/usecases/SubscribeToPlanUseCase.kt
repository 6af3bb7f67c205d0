/*
 * Fetches the plan list from the repository on the IO dispatcher and returns its NetworkState
 * unchanged. It makes the same repository call as GetSwitchToCreditsPlansUseCase.
 */
package com.brilatro.plans.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.domain.repository.PlansRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeToPlanUseCase
    @Inject
    constructor(
        private val repo: PlansRepo,
    ) {
        suspend operator fun invoke(): NetworkState<List<CreditPlan>?> =
            withContext(Dispatchers.IO) {
                repo.getPlans()
            }
    }
