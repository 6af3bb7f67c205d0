/*
 * Declares the Retrofit endpoints for search: trending branches, category types and a filtered,
 * paged branch search. Each suspend function returns the raw Retrofit Response and leaves status
 * and body handling to the caller. Retrofit leaves out query parameters whose value is null.
 */
package com.brilatro.search.data.api

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.home.domain.entity.SortType
import com.brilatro.otherFeatures.api.PagingResponse
import com.brilatro.search.data.models.CategoryTypeModel
import com.brilatro.search.data.models.SearchResultResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    /**
     * Sort defaults to the Trending sort value and the tag filter to 1, and at most 10 branches
     * are requested unless limit is given.
     */
    @GET("v2/branches")
    suspend fun getTrendingBranches(
        @Query("sort_by") sortBy: String = SortType.Trending.value,
        @Query("filters[tags][]") genderId: Int? = 1,
        @Query("filters[city_id]") cityId: Int?,
        @Query("location[lat]") lat: Double?,
        @Query("location[lng]") lng: Double?,
        @Query("limit") limit: Int = 10
    ): Response<PagingResponse<BranchResponse>>

    @GET("v2/category-types")
    suspend fun getCategoryTypes(): Response<ApiResponse<List<CategoryTypeModel>>>

    @GET("v2/search")
    suspend fun searchBranch(
        @Query("q") searchQuery: String,
        @Query("filters[category_type_id]") categoryTypeId: Int?,
        @Query("filters[categories][]", encoded = true) categoryId: List<Int>,
        @Query("sort_by") sortBy: String? = null,
        @Query("filters[open_now]") openNow: Int? = null,
        @Query("filters[tags][]") genderId: Int? = null,
        @Query("date") date: String? = null,
        @Query("time_from") timeFrom: String? = null,
        @Query("time_to") timeTo: String? = null,
        @Query("min_credits") minCredits: Int? = 0,
        @Query("max_credits") maxCredits: Int? = null,
        @Query("filters[city_id]") cityId: Int?,
        @Query("location[lat]") lat: Double? = null,
        @Query("location[lng]") lng: Double? = null,
        @Query("limit") limit: Int = 30,
        @Query("page") page: Int = 1
    ): Response<ApiResponse<SearchResultResponse>>
}
