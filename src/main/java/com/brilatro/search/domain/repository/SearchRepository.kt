/*
 * Declares the search data contract. Category tabs, search results and trending providers come
 * wrapped in NetworkState, and the recent-search calls return plain string lists. Each use case in
 * this package forwards exactly one of these calls.
 */
package com.brilatro.search.domain.repository

import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.entity.SearchResultData

interface SearchRepository {
    suspend fun getCategoryTypes(): NetworkState<List<SearchFilterTab>>
    suspend fun getRecentlySearches(): List<String>
    /**
     * Update and delete both hand back a List<String>, so callers get a list from every change.
     */
    suspend fun updateRecentlySearches(newSearchTxt: String): List<String>
    suspend fun deleteRecentlySearches(newSearchTxt: String?): List<String>

    /**
     * categoryId must be a list, possibly empty, while categoryTypeId and filterInfo may be null.
     */
    suspend fun getSearchResult(
        searchKey: String,
        categoryTypeId: Int?,
        categoryId: List<Int>,
        filterInfo: SearchFilterInfo?
    ): NetworkState<List<SearchResultData>>

    /**
     * Both coordinates are nullable, so implementations must accept a call without a location.
     */
    suspend fun getTrendingProviders(lat: Double?, lng: Double?): NetworkState<List<BranchData>>
}
