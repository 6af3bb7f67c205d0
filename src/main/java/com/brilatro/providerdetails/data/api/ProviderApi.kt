/*
 * Declares the Retrofit endpoints for provider and branch details: pictures, reviews, classes with
 * booking and credit calculation, services, peak hours, favorites, issue reports and booking
 * cancellation. Paths have no leading slash, so they resolve against the client's base URL. Most
 * calls return Response, so the caller checks the status and body itself. The paged picture and
 * review calls return the body type directly, so Retrofit throws on a non-2xx status instead.
 */
package com.brilatro.providerdetails.data.api

import com.brilatro.core.data.models.ApiResponse
import com.brilatro.providerdetails.data.model.BranchCity
import com.brilatro.providerdetails.data.model.BranchClassesResponse
import com.brilatro.providerdetails.data.model.BranchDetailsResponse
import com.brilatro.providerdetails.data.model.BranchReviewsResponse
import com.brilatro.providerdetails.data.model.CategoryService
import com.brilatro.providerdetails.data.model.ClassCalculateCreditsModel
import com.brilatro.providerdetails.data.model.PeakHoursResponse
import com.brilatro.providerdetails.data.model.ProviderDetailsResponse
import com.brilatro.providerdetails.data.model.ReportIssuesBody
import com.brilatro.providerdetails.data.model.ReportIssuesResponse
import com.brilatro.providerdetails.data.model.Service
import com.brilatro.providerdetails.data.model.pagging.BranchPicturesResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderApi {
    /**
     * Pages hold five items unless the caller passes another limit, which is sent as per_page.
     */
    @GET("branches/{id}/pictures")
    suspend fun getBranchPictures(
        @Path("id") branchId: Int,
        @Query("page") page: Int,
        @Query("per_page") limit: Int = 5,
    ): BranchPicturesResponse

    @GET("branches/{id}/reviews")
    suspend fun getBranchReviews(
        @Path("id") branchId: Int,
        @Query("page") page: Int,
        @Query("per_page") limit: Int = 5,
    ): BranchReviewsResponse

    @POST("issue-reports")
    suspend fun reportIssues(
        @Body reportIssuesBody: ReportIssuesBody
    ): Response<ReportIssuesResponse>

    /**
     * The map is written as the request body by the client's converter; with Response<Unit>, only
     * the status is of use.
     */
    @POST("v2/branches/favorite-toggle")
    suspend fun toggleFavorite(@Body body: Map<String, Int>): Response<Unit>

    /**
     * A null categoryId or serviceOptionId leaves that query parameter out of the URL, so the
     * results are not filtered on it.
     */
    @GET("v2/branches/{id}/classes")
    suspend fun getBranchClasses(
        @Path("id") branchId: Int,
        @Query("date") date: String?,
        @Query("category_id") categoryId: Int?,
        @Query("product_duration_id") serviceOptionId: Int?
    ): Response<ApiResponse<List<BranchClassesResponse>>>

    @POST("v2/branches/{id}/classes")
    suspend fun bookClass(
        @Path("id") branchId: Int,
        @Body body: HashMap<String, String>
    ): Response<ApiResponse<ClassCalculateCreditsModel>>

    /**
     * The serviceId argument fills the id segment of the branches path, the same slot bookClass
     * fills with branchId.
     */
    @POST("v2/branches/{id}/calculate-classes")
    suspend fun calculateClassCredits(
        @Path("id") serviceId: Int,
        @Body body: HashMap<String, String>
    ): Response<ApiResponse<ClassCalculateCreditsModel>>

    /**
     * The bracketed names are sent as query keys, for example filters[city_id]=5, and any null
     * argument is left out of the request.
     */
    @GET("v2/providers/{id}/show")
    suspend fun getProviderDetails(
        @Path("id") providerId: Int,
        @Query("filters[city_id]") cityId: Int?,
        @Query("location[lat]") lat: String?,
        @Query("location[lng]") lng: String?
    ): Response<ApiResponse<ProviderDetailsResponse>>

    @GET("v2/branches/{id}/details")
    suspend fun getBranchDetails(
        @Path("id") branchId: Int,
        @Query("location[lat]") lat: String?,
        @Query("location[lng]") lng: String?
    ): Response<ApiResponse<BranchDetailsResponse>>

    @GET("v2/services")
    suspend fun getCategoryServices(
        @Query("filters[service_provider_branch_id]") branchId: Int,
        @Query("filters[category_id]") categoryId: Int
    ): Response<ApiResponse<List<Service>>>

    @GET("v2/branches/{id}/services")
    suspend fun fetchBranchServices(
        @Path("id") branchId: Int,
    ): Response<ApiResponse<List<CategoryService>>>

    @GET("branches/{id}/peak-hours")
    suspend fun fetchBranchPeakHours(
        @Path("id") branchId: Int,
    ): Response<PeakHoursResponse>

    @DELETE("bookings/{id}")
    suspend fun cancelExtraServiceSubscription(
        @Path("id") serviceId: Int,
    ): Response<Unit>

    /**
     * Unlike the v2 calls, the body is a bare list rather than an ApiResponse wrapper, and the
     * request carries no city.
     */
    @GET("favorite2s/by-city")
    suspend fun fetchCityFavGyms(): Response<List<BranchCity>>
}
