/*
 * Forwards branch, class, date and time unchanged to ProviderRepo.bookClass on Dispatchers.IO,
 * returning its NetworkState result as is to the caller.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookClassUseCase @Inject constructor(private val providerRepo: ProviderRepo) {
    suspend operator fun invoke(branchId: Int, classId: Int, date: String?, time: String?) =
        withContext(Dispatchers.IO) {
            providerRepo.bookClass(branchId, classId, date, time)
        }
}
