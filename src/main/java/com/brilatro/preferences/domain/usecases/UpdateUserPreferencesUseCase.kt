/*
 * Sends chosen city and gender type ids through the repository on the IO dispatcher and returns
 * its NetworkState holding the updated User, so callers need not switch threads.
 */
package com.brilatro.preferences.domain.usecases

import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.preferences.domain.repository.UserPreferencesRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserPreferencesUseCase @Inject constructor(
    private val repo: UserPreferencesRepo
) {
    suspend operator fun invoke(cityId: Int, genderTypeId: Int): NetworkState<User> {
        return withContext(Dispatchers.IO) {
            repo.updateUserPreferences(cityId, genderTypeId)
        }
    }
}
