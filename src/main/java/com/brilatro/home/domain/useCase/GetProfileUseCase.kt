/*
 * Loads the current user's profile from the repository on the IO dispatcher and returns the result
 * wrapped in NetworkState.
 */
package com.brilatro.home.domain.useCase

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.HomeRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProfileUseCase @Inject constructor(
    private val repo: HomeRepo,
){
    suspend operator fun invoke(): NetworkState<User> = withContext(Dispatchers.IO){
        repo.getUserProfile()
    }
}
