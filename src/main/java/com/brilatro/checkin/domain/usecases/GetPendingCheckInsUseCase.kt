/*
 * Fetches pending check-ins on the IO dispatcher. Both arguments default to null and are forwarded
 * to the repository as given.
 */
package com.brilatro.checkin.domain.usecases

import com.brilatro.checkin.domain.entity.PendingCheckInsState
import com.brilatro.checkin.domain.repository.CheckInRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPendingCheckInsUseCase @Inject constructor(
    private val repo: CheckInRepo
) {
    suspend operator fun invoke(branchId: Int? = null, scannedText: String? = null): NetworkState<PendingCheckInsState> {
        return withContext(Dispatchers.IO) {
            repo.fetchPendingCheckIns(branchId, scannedText)
        }
    }
}
