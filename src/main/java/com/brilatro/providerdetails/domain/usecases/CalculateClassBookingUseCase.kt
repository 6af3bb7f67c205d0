/*
 * Runs ProviderRepo.calculateClassBookingCredits on Dispatchers.IO with the same four booking
 * arguments that BookClassUseCase takes, returning the repository's NetworkState unchanged.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalculateClassBookingUseCase @Inject constructor(private val providerRepo: ProviderRepo) {
    suspend operator fun invoke(branchId: Int, classId: Int, date: String?, time: String?) =
        withContext(Dispatchers.IO) {
            providerRepo.calculateClassBookingCredits(branchId, classId, date, time)
        }
}
