/*
 * Passes a request for one branch's classes on one date to the repository, on the IO dispatcher,
 * and returns its NetworkState list unchanged.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBranchClasses @Inject constructor(private val providerRepo: ProviderRepo) {

    /**
     * Both filters default to null, so callers may pass only branchId and date; the nulls are
     * forwarded as given.
     */
    suspend operator fun invoke(
        branchId: Int,
        date: String?,
        serviceOptionId: Int? = null,
        categoryId: Int? = null
    ): NetworkState<List<BranchClass>> = withContext(Dispatchers.IO) {
        // Named arguments matter here because both filters are Int?, so swapping them positionally
        // would still compile.
        providerRepo.getBranchClasses(
            branchId,
            date,
            serviceOptionId = serviceOptionId,
            categoryId = categoryId
        )
    }
}
