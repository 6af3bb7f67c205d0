/*
 * Asks SwitchRepo for an immediate switch to credits and returns the resulting User wrapped in
 * NetworkState.
 */
package com.brilatro.planSwithing.domain.usecases

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.planSwithing.domain.repository.SwitchRepo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwitchNowToCreditsUseCase @Inject constructor( private val repo: SwitchRepo){
    suspend operator fun invoke(): NetworkState<User> {
        // withContext suspends the caller until the repository call finishes on Dispatchers.IO.
        return withContext(Dispatchers.IO){
            repo.switchNowToCredits()
        }
    }
}
