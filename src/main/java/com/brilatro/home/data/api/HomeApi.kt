/*
 * Declares the Retrofit endpoints behind the home screen: home sections, update check, profile,
 * booked class, promotions, categories and branches. Each is a suspend call returning a Retrofit
 * Response, so non-2xx statuses come back as values the caller must inspect, while network
 * failures are thrown.
 */
package com.brilatro.home.data.api

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.home.data.model.CheckUpdatesBodyRequest
import com.brilatro.home.data.model.CheckUpdatesResponse
import com.brilatro.home.data.model.HomeDataResponse
import com.brilatro.home.data.model.ParentCategories
import com.brilatro.home.data.model.PromotionResponse
import com.brilatro.mybooking.data.model.BookedClassesResponse
import com.brilatro.otherFeatures.api.PagingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {

    /**
     * Every Int section flag defaults to 1, so all home sections are requested unless the caller
     * passes another value. The three filters have no default and must be supplied. A null filter,
     * lat or lng is left out of the URL by Retrofit.
     */
    @GET("v2/home")
    suspend fun getHomeData(
        @Query("free_trial") showFreeTrial: Int = 1,
        @Query("promotions") showPromotions: Int = 1,
        @Query("old_subscription") showOldSubscription: Int = 1,
        @Query("upcomming_classes") showUpcomingClasses: Int = 1,
        @Query("recommended_branches_providers") recommendedBranchesProviders: Int = 1,
        @Query("trending_fitness_providers") trendingFitnessProviders: Int = 1,
        @Query("beyond_fitness_providers") showBeyondFitnessProviders: Int = 1,
        @Query("newly_added_providers") showNewlyAddedProviders: Int = 1,
        @Query("categories") showParentCategories: Int = 1,
        @Query("elevate_your_wellness") showElevateWellness: Int = 1,
        @Query("explore_activities") showExploreActivities: Int = 1,
        @Query("filters[tags][]") genderId: Int?,
        @Query("filters[city_id]") cityId: Int?,
        @Query("filters[target_audiance_id]") targetAudienceId: Int?,
        @Query("location[lat]") latitude: Double? = null,
        @Query("location[lng]") longitude: Double? = null,
    ):Response<ApiResponse<HomeDataResponse>>

    @POST("v2/check-for-updates")
    suspend fun checkAppUpdates(@Body body: CheckUpdatesBodyRequest):Response<ApiResponse<CheckUpdatesResponse>>

    @GET("v2/user/auth/me")
    suspend fun getProfile(): Response<ApiResponse<UserProfile>>

    /**
     * With the defaults this requests page 1 with per_page 1 and history 0, so at most one booked
     * class comes back.
     */
    @GET("v2/user/booked-classes")
    suspend fun getCurrentBookedClass(
        @Query("history") history: Int = 0,
        @Query("page") page: Int = 1,
        @Query("per_page") limit:Int = 1
    ):Response<BookedClassesResponse>

    /**
     * Query keys are sent exactly as written and must match the server. productTypeId is sent as 2
     * unless the caller overrides it, and passing null drops it.
     */
    @GET("v2/promotions")
    suspend fun getPromotions(
        @Query("filters[city_id]") cityId: Int? = null,
        @Query("filters[gender_id]") genderId: Int? = null,
        @Query("filters[product_type_id]") productTypeId: Int? = 2,
        @Query("filters[target_audiance_id]") targetAudianceId: Int? = null,
        @Query("limit") limit:Int = 10
    ):Response<PagingResponse<PromotionResponse>>

    /**
     * Both filters are required arguments here, with genderId sent under filters[tags][], but
     * either may be null and is then omitted.
     */
    @GET("v2/parent-categories")
    suspend fun getParentCategories(
        @Query("filters[tags][]") gender: Int?,
        @Query("filters[city_id]") cityId: Int?,
        @Query("limit") limit: Int = 10
    ): Response<PagingResponse<ParentCategories>>

    /**
     * By default tag 1, smart_entry_check 1 and can_access_check 1 are sent and the page is capped
     * at 5. All other filters default to null and are omitted. lat and lng have no default, so
     * callers must pass them, even as null.
     */
    @GET("v2/branches")
    suspend fun getGymsList(
        @Query("sort_by") sortID: String? = null,
        @Query("filters[tags][]") gender: Int? = 1,
        @Query("filters[city_id]") cityId: Int?,
        @Query("location[lat]") lat:Double?,
        @Query("location[lng]") lng:Double?,
        @Query("filters[studio]") isStudio: Int? = null,
        @Query("filters[category_type_id]") categoryTypeId: Int? = null,
        @Query("filters[gym]") isGym: Int? = null,
        @Query("filters[product_type_id]") productTypeId: Int? = null,
        @Query("new") isNewBranch: Int? = null,
        @Query("smart_entry_check") smartEntryCheck: Int? = 1,
        @Query("can_access_check") canAccessCheck: Int? = 1,
        @Query("filters[based_on_subscription]") oldUsers: Int? = null,
        @Query("show_visit_limits") newUsersEmpStatus: Int? = null,
        @Query("limited_access") isMonthly: Int? = null,
        @Query("can_visit_daily") isDaily: Int? = null,
        @Query("filters[status]") status: Int? = null,
        @Query("filters[beyond_fitness]") isBeyondFitness: Int? = null,
        @Query("limit") pageSize:Int = 5
    ): Response<PagingResponse<BranchResponse>>
}
