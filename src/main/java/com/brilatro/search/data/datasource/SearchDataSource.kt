/*
 * Hides search network access behind suspend calls that return NetworkState wrappers instead of
 * raw Retrofit responses, so callers branch on success or error. Unlike SearchApi, genderId and
 * cityId are required non-null values here.
 */
package com.brilatro.search.data.datasource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.search.data.models.CategoryTypeModel
import com.brilatro.search.data.models.SearchResultResponse

interface SearchDataSource {
    suspend fun getCategoryTypes(): NetworkState<ApiResponse<List<CategoryTypeModel>>>
    suspend fun getTrendingBranches(
        genderId: Int,
        cityId: Int,
        lat: Double?,
        lng: Double?
    ): NetworkState<PagingResponse<BranchResponse>>

    /**
     * categoryId may be an empty list, and the nullable filters are passed on as given.
     */
    suspend fun getSearchResult(
        searchKey: String,
        genderId: Int,
        cityId: Int,
        categoryTypeId: Int?,
        categoryId: List<Int>,
        sortBy: String?,
        openNow: Int?,
        date: String?,
        timeFrom: String?,
        timeTo: String?,
        minCredits: Int?,
        maxCredits: Int?
    ): NetworkState<ApiResponse<SearchResultResponse>>
}
