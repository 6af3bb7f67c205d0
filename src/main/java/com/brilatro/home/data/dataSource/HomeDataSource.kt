/*
 * Declares the suspending calls the home screen uses to reach the network: the user profile, an
 * app-update check, one combined home-data request, and paged section lists. Every result comes
 * wrapped in NetworkState. Single objects sit inside ApiResponse and lists inside PagingResponse,
 * except the current booked class, which is returned directly.
 */
package com.brilatro.home.data.dataSource

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.home.data.model.CheckUpdatesBodyRequest
import com.brilatro.home.data.model.CheckUpdatesResponse
import com.brilatro.home.data.model.HomeDataResponse
import com.brilatro.home.data.model.ParentCategories
import com.brilatro.home.data.model.PromotionResponse
import com.brilatro.mybooking.data.model.BookedClassesResponse
import com.brilatro.otherFeatures.api.PagingResponse

interface HomeDataSource {

    suspend fun getUserProfile(): NetworkState<ApiResponse<UserProfile>>

    suspend fun checkAppUpdates(checkUpdatesBody: CheckUpdatesBodyRequest): NetworkState<ApiResponse<CheckUpdatesResponse>>

    /**
     * Every filter here is nullable, the coordinates included, unlike the paged branch lists
     * below, which require lat and lng.
     */
    suspend fun getHomeData(
        genderId: Int?,
        cityId: Int?,
        targetAudienceId: Int?,
        lat: Double?,
        lng: Double?,
    ): NetworkState<ApiResponse<HomeDataResponse>>

    /**
     * Promotions are filtered by gender, city and audience only, with no location.
     */
    suspend fun getPromotions(
        genderId: Int?,
        cityId: Int?,
        targetAudianceId: Int?,
    ): NetworkState<PagingResponse<PromotionResponse>>

    /**
     * The branch-list calls share one shape: nullable gender and city filters with required
     * coordinates, returning a page of BranchResponse that the mappers turn into BranchData.
     */
    suspend fun getTrendingStudio(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<PagingResponse<BranchResponse>>

    suspend fun getTrendingGyms(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<PagingResponse<BranchResponse>>

    suspend fun getBeyondFitness(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<PagingResponse<BranchResponse>>

    suspend fun getNewlyAddedGyms(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<PagingResponse<BranchResponse>>

    suspend fun getGymsOldUsersCanVisit(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<PagingResponse<BranchResponse>>

    suspend fun getGymsOldUsersCanVisitDaily(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<PagingResponse<BranchResponse>>

    /**
     * Takes no filters, so it depends on the signed-in user alone.
     */
    suspend fun getCurrentBookedClass(): NetworkState<BookedClassesResponse>

    suspend fun getExploreActivities(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double,
    ): NetworkState<PagingResponse<BranchResponse>>

    /**
     * Categories take gender and city only, with no coordinates.
     */
    suspend fun getCategories(
        genderId: Int?,
        cityId: Int?,
    ): NetworkState<PagingResponse<ParentCategories>>
}
