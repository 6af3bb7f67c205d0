/*
 * Fetches one branch's details from the repository on the IO dispatcher, so callers on the main
 * thread can simply await the result.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBranchDetails @Inject constructor(private val providerRepo: ProviderRepo) {

    /**
     * No mapping or error handling happens here: the caller gets exactly the repository's
     * NetworkState, or its exception.
     */
    suspend operator fun invoke(branchId: Int): NetworkState<ProviderBranchDetails> =
        withContext(Dispatchers.IO) {
            providerRepo.getBranchDetails(branchId)
        }
}
