/*
 * Runs a search by handing the key, category choices and optional filters to the repository on the
 * IO dispatcher. It returns the repository's NetworkState as is.
 */
package com.brilatro.search.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchResultData
import com.brilatro.search.domain.repository.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultUseCase @Inject constructor(
    private val repo: SearchRepository
) {
    /**
     * filterInfo defaults to null, so unfiltered searches may omit it. All four values reach the
     * repository in the same order and unchanged.
     */
    suspend operator fun invoke(
        searchKey: String,
        categoryTypeId: Int?,
        categoryId: List<Int>,
        filterInfo: SearchFilterInfo? = null
    ): NetworkState<List<SearchResultData>> = withContext(Dispatchers.IO) {
        repo.getSearchResult(searchKey, categoryTypeId, categoryId, filterInfo)
    }
}
