/*
 * Runs confirmCheckIn on the IO dispatcher so callers can invoke it from any coroutine context.
 * The NetworkState from the repository is returned unchanged, and the booking item may be null.
 */
package com.brilatro.checkin.domain.usecases

import com.brilatro.checkin.domain.entity.CheckInState
import com.brilatro.checkin.domain.repository.CheckInRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.PendingBookingModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInUseCase @Inject constructor(
    private val repo: CheckInRepo
) {
    suspend operator fun invoke(qrText: String, bookItem: PendingBookingModel?): NetworkState<CheckInState> {
        return withContext(Dispatchers.IO) {
            repo.confirmCheckIn(qrText, bookItem)
        }
    }
}
