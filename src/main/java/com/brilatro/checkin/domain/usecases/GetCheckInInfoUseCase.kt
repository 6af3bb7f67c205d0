/*
 * Loads check-in option info on the IO dispatcher. Both arguments default to null and are
 * forwarded as given, so callers pass only what they have.
 */
package com.brilatro.checkin.domain.usecases

import com.brilatro.checkin.domain.entity.CheckInOptionStatus
import com.brilatro.checkin.domain.repository.CheckInRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCheckInInfoUseCase @Inject constructor(
    private val repo: CheckInRepo
) {
    suspend operator fun invoke(branchId: Int? = null, scannedText: String? = null): NetworkState<CheckInOptionStatus> {
        return withContext(Dispatchers.IO) {
            repo.getCheckInOptionInfo(branchId, scannedText)
        }
    }
}
