/*
 * Implements SearchDataSource by forwarding each call to SearchApi inside safeApiCall from
 * BaseApiResponse, which produces the NetworkState result. It holds no state or cache, and
 * arguments are passed by name.
 */
package com.brilatro.search.data.datasource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.search.data.api.SearchApi
import com.brilatro.search.data.models.CategoryTypeModel
import com.brilatro.search.data.models.SearchResultResponse

class SearchDataSourceImpl(
    private val api: SearchApi
) : BaseApiResponse(),
    SearchDataSource {
    override suspend fun getTrendingBranches(
        genderId: Int,
        cityId: Int,
        lat: Double?,
        lng: Double?
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            // sortBy and limit are not passed, so the API defaults apply: Trending sort and 10
            // results.
            api.getTrendingBranches(genderId = genderId, cityId = cityId, lat = lat, lng = lng)
        }
    }

    override suspend fun getCategoryTypes(): NetworkState<ApiResponse<List<CategoryTypeModel>>> {
        return safeApiCall {
            api.getCategoryTypes()
        }
    }

    override suspend fun getSearchResult(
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
    ): NetworkState<ApiResponse<SearchResultResponse>> {
        return safeApiCall {
            // Named arguments keep the mapping correct even though the two parameter lists are in
            // different orders. lat, lng, limit and page are not passed, so search has no location
            // and always returns the first page of 30 results.
            api.searchBranch(
                searchQuery = searchKey,
                categoryTypeId = categoryTypeId,
                categoryId = categoryId,
                sortBy = sortBy,
                openNow = openNow,
                genderId = genderId,
                date = date,
                timeFrom = timeFrom,
                timeTo = timeTo,
                minCredits = minCredits,
                maxCredits = maxCredits,
                cityId = cityId
            )
        }
    }
}
