/*
 * Wraps the repository's plan-list fetch as an injectable object that is called like a function.
 * The repository's NetworkState result comes back unchanged, and the list inside it may be null.
 */
package com.brilatro.plans.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.plans.domain.entity.CreditPlan
import com.brilatro.plans.domain.repository.PlansRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for getting credit plans, loaded from the repository on the IO dispatcher.
 */
class GetSwitchToCreditsPlansUseCase
    @Inject
    constructor(
        private val repo: PlansRepo,
    ) {
        // Callers may run on the main thread, because withContext resumes them on their own
        // dispatcher after the fetch.
        suspend operator fun invoke(): NetworkState<List<CreditPlan>?> =
            withContext(Dispatchers.IO) {
                repo.getPlans()
            }
    }
