/*
 * Moves to Dispatchers.IO and forwards the branch and category ids to
 * ProviderRepo.getCategoryServices, returning that category's service products as the repository's
 * NetworkState.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCategoryServices @Inject constructor(private val providerRepo: ProviderRepo) {
    suspend operator fun invoke(branchId: Int, categoryId: Int) = withContext(Dispatchers.IO) {
        providerRepo.getCategoryServices(branchId, categoryId)
    }
}
