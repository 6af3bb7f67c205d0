/*
 * Fetches the search category tabs by calling the repository on the IO dispatcher and returning
 * its NetworkState result unchanged, without unwrapping or retrying here.
 */
package com.brilatro.search.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.repository.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCategoryTypesUseCase @Inject constructor(
    private val repo: SearchRepository
) {
    /**
     * The NetworkState goes back to the caller, which must handle it.
     */
    suspend operator fun invoke(): NetworkState<List<SearchFilterTab>> = withContext(Dispatchers.IO) {
        repo.getCategoryTypes()
    }
}
