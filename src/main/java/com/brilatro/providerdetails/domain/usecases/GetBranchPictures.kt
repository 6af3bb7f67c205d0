/*
 * Hands back the repository's paged picture stream for one branch, obtaining it inside an
 * IO-dispatcher context.
 */
package com.brilatro.providerdetails.domain.usecases

import androidx.paging.PagingData
import com.brilatro.providerdetails.data.model.PictureModel
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetBranchPictures @Inject constructor(private val providerRepo: ProviderRepo) {

    /**
     * The IO dispatcher covers only creating the Flow; paging work runs wherever the returned cold
     * Flow is later collected.
     */
    suspend operator fun invoke(branchId: Int): Flow<PagingData<PictureModel>> =
        withContext(Dispatchers.IO) {
            providerRepo.getBranchPictures(branchId)
        }
}
