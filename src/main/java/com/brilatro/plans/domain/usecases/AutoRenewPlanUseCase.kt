/*
 * Injectable use case that forwards an auto-renew toggle to PlansRepo on Dispatchers.IO and
 * returns the repository's NetworkState<User> unchanged.
 */
package com.brilatro.plans.domain.usecases

import com.brilatro.plans.domain.repository.PlansRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoRenewPlanUseCase
    @Inject
    constructor(private val repo: PlansRepo) {
        suspend operator fun invoke(
            isAutoRenew: Boolean,
            planId: Int,
        ) = withContext(Dispatchers.IO) { repo.toggleUserPlanAutoRenew(isAutoRenew, planId) }
    }
