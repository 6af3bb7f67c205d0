/*
 * Declares the suspend operations that the provider-details feature uses to load a provider and
 * its branches, classes, services, pictures, reviews and peak hours. It also covers favoriting a
 * branch, reporting issues, pricing and booking classes, and cancelling an extra service. Most
 * results come wrapped in NetworkState, often around an ApiResponse envelope, so callers check the
 * state before they read any data.
 */
package com.brilatro.providerdetails.data.datasource

import com.brilatro.core.data.api.NetworkState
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

interface ProviderDataSource {
    suspend fun getProviderDetails(providerId: Int): NetworkState<ApiResponse<ProviderDetailsResponse>>
    /**
     * Pictures and reviews take a page number and return the paged response model directly, with
     * no NetworkState wrapper.
     */
    suspend fun getBranchPictures(branchId: Int, page: Int): BranchPicturesResponse
    suspend fun getBranchReviews(branchId: Int, page: Int): BranchReviewsResponse
    /**
     * The service option and category arguments are nullable, so a class query can be made with
     * only a branch and a date.
     */
    suspend fun getBranchClasses(
        branchId: Int,
        date: String?,
        serviceOptionId: Int?,
        categoryId: Int?
    ): NetworkState<ApiResponse<List<BranchClassesResponse>>>
    suspend fun getCategoryServices(
        branchId: Int,
        categoryId: Int
    ): NetworkState<ApiResponse<List<Service>>>
    suspend fun toggleFavorite(branchId: Int): NetworkState<Unit>
    suspend fun reportIssues(reportIssuesBody: ReportIssuesBody): NetworkState<ReportIssuesResponse>
    /**
     * ClassCalculateCreditsModel.toEntity turns this result into a BranchClassBookInfo; bookClass
     * takes the same four arguments and returns the same model type.
     */
    suspend fun calculateClassCredits(
        branchId: Int,
        classId: Int,
        date: String?,
        time: String?
    ): NetworkState<ApiResponse<ClassCalculateCreditsModel>>
    suspend fun bookClass(branchId: Int, classId: Int, date: String?, time: String?): NetworkState<ApiResponse<ClassCalculateCreditsModel>>
    suspend fun cancelExtraServiceSubscription(serviceId: Int): NetworkState<Unit>
    suspend fun getBranchDetails(branchId: Int): NetworkState<ApiResponse<BranchDetailsResponse>>
    suspend fun fetchCityFavGyms(): NetworkState<List<BranchCity>>
    suspend fun fetchBranchServices(branchId: Int): NetworkState<ApiResponse<List<CategoryService>>>
    suspend fun fetchBranchPeakHours(branchId: Int): NetworkState<PeakHoursResponse>
}
