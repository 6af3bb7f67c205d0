/*
 * Fetches a credits-switch summary for an optional plan from SwitchRepo and returns it wrapped in
 * NetworkState.
 */
package com.brilatro.planSwithing.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.planSwithing.domain.repository.SwitchRepo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This UseCase provides data about to show the users if they want to change to any credits related plans
 */
class GetSwitchCreditsSummaryUseCase @Inject constructor( private val repo: SwitchRepo){
    suspend operator fun invoke(planId: Int?): NetworkState<SwitchToCreditsSummary> {
        // Runs the repository call on Dispatchers.IO so a main-thread caller is not blocked.
        // planId is passed on unchanged, including null.
        return withContext(Dispatchers.IO){
            repo.switchToCreditsSummaryData(planId)
        }
    }
}
