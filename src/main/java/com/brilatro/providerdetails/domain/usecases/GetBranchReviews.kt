/*
 * Hands back the repository's paged review stream for one branch, obtaining it inside an
 * IO-dispatcher context.
 */
package com.brilatro.providerdetails.domain.usecases

import androidx.paging.PagingData
import com.brilatro.providerdetails.data.model.BranchReviews
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetBranchReviews @Inject constructor(private val providerRepo: ProviderRepo) {

    /**
     * The IO dispatcher covers only creating the Flow; pages load when the returned cold Flow is
     * collected, in the collector's context.
     */
    suspend operator fun invoke(branchId: Int): Flow<PagingData<BranchReviews>> =
        withContext(Dispatchers.IO) {
            providerRepo.getBranchReviews(branchId)
        }
}
