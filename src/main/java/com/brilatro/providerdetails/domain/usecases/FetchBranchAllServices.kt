/*
 * Loads every service of a branch by calling ProviderRepo.fetchBranchServices on Dispatchers.IO,
 * passing the branch id through and returning the NetworkState list unchanged.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchBranchAllServices @Inject constructor(private val providerRepo: ProviderRepo) {
    suspend operator fun invoke(
        branchId: Int,
    ) = withContext(Dispatchers.IO) {
        providerRepo.fetchBranchServices(branchId)
    }
}
