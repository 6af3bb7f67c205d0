/*
 * Declares the data contract behind the provider-details use cases. Each suspend method takes
 * numeric ids, plus date and time strings for classes, and returns a NetworkState wrapping the
 * domain result. Pictures and reviews are the exception and return paged Flows. The interface
 * imposes no shared state or call order, and each use case in this package forwards exactly one
 * call to it.
 */
package com.brilatro.providerdetails.domain.repository

import androidx.paging.PagingData
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.BranchCity
import com.brilatro.providerdetails.data.model.BranchReviews
import com.brilatro.providerdetails.data.model.PictureModel
import com.brilatro.providerdetails.data.model.ReportIssuesBody
import com.brilatro.providerdetails.data.model.ReportIssuesResponse
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.domain.entity.BranchService
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.PeakHours
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.domain.entity.ProviderDetails
import kotlinx.coroutines.flow.Flow

interface ProviderRepo {
    suspend fun getBranchDetails(branchId: Int): NetworkState<ProviderBranchDetails>

    suspend fun fetchBranchServices(branchId: Int): NetworkState<List<BranchService>>

    suspend fun getCategoryServices(
        branchId: Int,
        categoryId: Int
    ): NetworkState<List<BranchServiceProduct>>

    /**
     * serviceOptionId and categoryId are nullable, so either filter may be left unset; the date
     * arrives as a String with no format enforced here.
     */
    suspend fun getBranchClasses(
        branchId: Int,
        date: String?,
        serviceOptionId: Int?,
        categoryId: Int?
    ): NetworkState<List<BranchClass>>

    suspend fun getProviderDetails(providerId: Int): NetworkState<ProviderDetails>
    suspend fun fetchBranchPeakHours(branchId: Int): NetworkState<PeakHours>
    suspend fun fetchCityFavGyms(cityId: Int): NetworkState<BranchCity>
    /**
     * These two return a Flow of PagingData rather than a NetworkState, so results come page by
     * page as the collector asks for them.
     */
    suspend fun getBranchPictures(branchId: Int): Flow<PagingData<PictureModel>>
    suspend fun getBranchReviews(branchId: Int): Flow<PagingData<BranchReviews>>
    suspend fun cancelExtraServiceSubscription(serviceId: Int): NetworkState<Unit>
    suspend fun bookClass(
        branchId: Int,
        classId: Int,
        date: String?,
        time: String?
    ): NetworkState<BranchClassBookInfo>

    /**
     * Takes the same four arguments and returns the same BranchClassBookInfo type as bookClass, so
     * identical values can be passed to both.
     */
    suspend fun calculateClassBookingCredits(
        branchId: Int,
        classId: Int,
        date: String?,
        time: String?
    ): NetworkState<BranchClassBookInfo>

    suspend fun toggleFavorite(branchId: Int): NetworkState<Unit>

    suspend fun reportIssues(reportIssuesBody: ReportIssuesBody): NetworkState<ReportIssuesResponse>

}
