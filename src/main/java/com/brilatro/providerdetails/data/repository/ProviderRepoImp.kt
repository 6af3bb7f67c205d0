/*
 * Implements the provider-details repository by calling the data source and converting each raw
 * response into domain entities. Most one-shot calls hand the data source result to the inherited
 * safeDataMapper, together with a lambda that converts response.data. Picture and review lists are
 * returned as paging flows built from per-branch paging sources. Login state and subscription type
 * are read from the preferences repository on every call, so mapped entities reflect the user
 * logged in at that moment. Report, cancel and favorite calls return the data source result
 * unchanged.
 */
package com.brilatro.providerdetails.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.api.map
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.providerdetails.data.datasource.ProviderDataSource
import com.brilatro.providerdetails.data.mapper.toBranchClass
import com.brilatro.providerdetails.data.mapper.toBranchService
import com.brilatro.providerdetails.data.mapper.toEntity
import com.brilatro.providerdetails.data.mapper.toPeakHours
import com.brilatro.providerdetails.data.model.BranchCity
import com.brilatro.providerdetails.data.model.ReportIssuesBody
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.domain.entity.BranchService
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.PeakHours
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.domain.entity.ProviderDetails
import com.brilatro.providerdetails.domain.repository.ProviderRepo

/**
 * Keeps only the data source and the preferences repository and holds no state of its own, so its
 * methods can be called in any order.
 */
class ProviderRepoImp(
    private val providerDataSource: ProviderDataSource,
    val preferencesRepo: SavedPreferencesRepo,
) : BaseDataMapper(), ProviderRepo {

    /**
     * Branch details depend on two user inputs: a guest flag that is true when no user is logged
     * in, and a subscription type that falls back to NotSubscribed when loggedInUser is null or
     * has no subscription type.
     */
    override suspend fun getBranchDetails(branchId: Int): NetworkState<ProviderBranchDetails> {
        val res = providerDataSource.getBranchDetails(branchId)
        return safeDataMapper(res) { response ->
            response.data?.toEntity(
                !preferencesRepo.isLoggedInUser(),
                preferencesRepo.getLoggedInUser()?.subscriptionType ?: UserSubscriptionType.NotSubscribed
            )
        }
    }

    /**
     * Provider details take only the guest flag, not the subscription type.
     */
    override suspend fun getProviderDetails(providerId: Int): NetworkState<ProviderDetails> {
        val res = providerDataSource.getProviderDetails(providerId)
        return safeDataMapper(res) { response ->
            response.data?.toEntity(!preferencesRepo.isLoggedInUser())
        }
    }

    /**
     * Pages of 10 pictures; the null initialKey leaves the starting page to
     * BranchPicturesPagingSource. The factory builds a new source each time the pager asks for
     * one, for example after invalidation.
     */
    override suspend fun getBranchPictures(branchId: Int) = Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = true
        ),
        initialKey = null,
        pagingSourceFactory = {
            BranchPicturesPagingSource(providerDataSource, branchId)
        }
    ).flow

    /**
     * A null date, serviceOptionId or categoryId is passed to the data source as is, and each
     * returned class is converted with toBranchClass.
     */
    override suspend fun getBranchClasses(
        branchId: Int,
        date: String?,
        serviceOptionId: Int?,
        categoryId: Int?
    ): NetworkState<List<BranchClass>> {
        val res = providerDataSource.getBranchClasses(branchId, date, serviceOptionId, categoryId)
        return safeDataMapper(res) { response ->
            response.data?.map { it.toBranchClass() }
        }
    }

    override suspend fun getCategoryServices(branchId: Int, categoryId: Int): NetworkState<List<BranchServiceProduct>> {
        val res = providerDataSource.getCategoryServices(branchId, categoryId)
        return safeDataMapper(res) { response ->
            response.data?.map {
                it.toBranchService()
            }
        }
    }

    override suspend fun fetchBranchServices(branchId: Int): NetworkState<List<BranchService>> {
        val res = providerDataSource.fetchBranchServices(branchId)
        return safeDataMapper(res) { response ->
            response.data?.map { it.toBranchService() }
        }
    }

    /**
     * Takes the same parameters and returns the same result type as bookClass, but calls
     * calculateClassCredits instead of bookClass.
     */
    override suspend fun calculateClassBookingCredits(
        branchId: Int,
        classId: Int,
        date: String?,
        time: String?
    ): NetworkState<BranchClassBookInfo> {
        val res = providerDataSource.calculateClassCredits(
            branchId = branchId,
            classId = classId,
            date = date,
            time = time
        )
        return safeDataMapper(res) { it.data?.toEntity() }
    }

    override suspend fun bookClass(
        branchId: Int,
        classId: Int,
        date: String?,
        time: String?
    ): NetworkState<BranchClassBookInfo> {
        val res = providerDataSource.bookClass(
            branchId = branchId,
            classId = classId,
            date = date,
            time = time
        )
        return safeDataMapper(res) { it.data?.toEntity() }
    }

    /**
     * Uses the same paging setup as getBranchPictures, with a page size of 10, but builds a
     * BranchReviewsPagingSource instead.
     */
    override suspend fun getBranchReviews(branchId: Int) = Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = true
        ),
        initialKey = null,
        pagingSourceFactory = {
            BranchReviewsPagingSource(providerDataSource, branchId)
        }
    ).flow

    /**
     * No mapping is done here; the caller receives the data source's own result type.
     */
    override suspend fun reportIssues(reportIssuesBody: ReportIssuesBody) =
        providerDataSource.reportIssues(reportIssuesBody)

    override suspend fun cancelExtraServiceSubscription(serviceId: Int) =
        providerDataSource.cancelExtraServiceSubscription(serviceId)

    override suspend fun toggleFavorite(branchId: Int) =
        providerDataSource.toggleFavorite(branchId)

    /**
     * The data source is called without cityId, and filtering happens here; if ids repeat, the
     * first matching city wins. For example, with cities 1 and 2 and a cityId of 3, the result is
     * an empty BranchCity().
     */
    override suspend fun fetchCityFavGyms(cityId: Int): NetworkState<BranchCity> {
        val res = providerDataSource.fetchCityFavGyms()
        // Falls back to an empty city when the requested one is not in the list
        return res.map { it.firstOrNull { city -> city.id == cityId } ?: BranchCity() }
    }

    /**
     * The peak-hours payload of a success is converted with toPeakHours; failures pass through.
     */
    override suspend fun fetchBranchPeakHours(branchId: Int): NetworkState<PeakHours> {
        val res = providerDataSource.fetchBranchPeakHours(branchId)
        return res.map { it.toPeakHours() }
    }
}
