/*
 * Fetches a branch's peak hours through ProviderRepo.fetchBranchPeakHours on Dispatchers.IO,
 * handing the repository's NetworkState result straight back to the caller.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchBranchPeakHoursUseCase @Inject constructor(private val providerRepo: ProviderRepo) {
    suspend operator fun invoke(
        branchId: Int,
    ) = withContext(Dispatchers.IO) {
        providerRepo.fetchBranchPeakHours(branchId)
    }
}
