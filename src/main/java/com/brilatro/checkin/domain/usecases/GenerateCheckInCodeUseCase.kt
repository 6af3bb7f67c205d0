/*
 * Asks the repository for a check-in code on the IO dispatcher and returns its NetworkState
 * unchanged. bookingItem defaults to null, so a code can be requested with only the branch id.
 */
package com.brilatro.checkin.domain.usecases

import com.brilatro.checkin.domain.repository.CheckInRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateCheckInCodeUseCase @Inject constructor(
    private val repo: CheckInRepo
) {
    suspend operator fun invoke(branchId: Int, bookingItem: PendingBookingModel? = null): NetworkState<CheckInGeneratedCode> {
         return withContext(Dispatchers.IO) {
             repo.generateCheckInCode(branchId, bookingItem)
         }
    }
}
