/*
 * Loads all credit plans from PlansRepo on Dispatchers.IO and is called like a function through
 * its invoke operator.
 */
package com.brilatro.plans.domain.usecases

import com.brilatro.plans.domain.repository.PlansRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPlansUseCase
    @Inject
    constructor(private val repo: PlansRepo) {
        suspend operator fun invoke() = withContext(Dispatchers.IO) { repo.getPlans() }
    }
