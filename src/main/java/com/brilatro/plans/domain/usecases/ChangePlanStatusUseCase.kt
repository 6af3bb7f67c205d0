/*
 * Injectable use case that pauses or resumes a subscription through PlansRepo on Dispatchers.IO
 * and returns its NetworkState<User>. It takes a subscription id, not a plan id.
 */
package com.brilatro.plans.domain.usecases

import com.brilatro.plans.domain.repository.PlansRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePlanStatusUseCase
    @Inject
    constructor(private val repo: PlansRepo) {
        suspend operator fun invoke(
            subscriptionId: Int,
            pausePlan: Boolean,
        ) = withContext(
            Dispatchers.IO,
        ) { repo.changeUserPlanStatus(subscriptionId, pausePlan) }
    }
