/*
 * Forwards each provider-feature request to ProviderApi and, for most calls, runs it through the
 * inherited safeApiCall so the caller receives a NetworkState. Branch and provider detail lookups
 * first read the stored coordinates from Appsharedpref and drop placeholder values. Provider
 * details also sends the stored city id. The two paging calls return ProviderApi's result
 * directly. Booking and credit calculation build the same form map and pass their own converter,
 * which uses Gson with a TypeToken subclass's type to turn a JSON string into
 * ApiResponse<ClassCalculateCreditsModel>.
 */
package com.brilatro.providerdetails.data.datasource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.providerdetails.data.api.ProviderApi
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

/**
 * Implementation of API data source functions for provider-related endpoints
 */
class ProviderDataSourceImpl(
    private val providerApi: ProviderApi,
    private val sharedPref: Appsharedpref
) : BaseApiResponse(), ProviderDataSource {

    override suspend fun getBranchDetails(branchId: Int): NetworkState<ApiResponse<BranchDetailsResponse>> {
        // Get location from shared preferences, send null if empty or 0.0
        val lat = sharedPref.getmLat()
        val lng = sharedPref.getmLng()

        // Each coordinate is checked on its own, so a stored lat of "24.7" with lng "" sends
        // "24.7" and null. Only the exact strings "" and "0.0" are dropped, so "0" or "0.00" would
        // still be sent as is.
        val validLat = if (lat.isNotEmpty() && lat != "0.0") lat else null
        val validLng = if (lng.isNotEmpty() && lng != "0.0") lng else null

        return safeApiCall {
            providerApi.getBranchDetails(
                branchId,
                validLat,
                validLng
            )
        }
    }

    override suspend fun getProviderDetails(providerId: Int): NetworkState<ApiResponse<ProviderDetailsResponse>> {
        // Get location from shared preferences, send null if empty or 0.0
        val lat = sharedPref.getmLat()
        val lng = sharedPref.getmLng()

        // Same filtering as getBranchDetails; keep both in step if the placeholder rule changes.
        val validLat = if (lat.isNotEmpty() && lat != "0.0") lat else null
        val validLng = if (lng.isNotEmpty() && lng != "0.0") lng else null

        return safeApiCall {
            // Unlike getBranchDetails, this call also sends sharedPref.cityId next to the filtered
            // coordinates, read when the block runs.
            providerApi.getProviderDetails(
                providerId,
                sharedPref.cityId,
                validLat,
                validLng
            )
        }
    }

    /**
     * The result is not passed through safeApiCall, so any exception thrown by providerApi reaches
     * the caller unwrapped.
     */
    override suspend fun getBranchPictures(
        branchId: Int,
        page: Int
    ): BranchPicturesResponse {
        return providerApi.getBranchPictures(
            branchId,
            page
        )
    }

    /**
     * Returned raw like getBranchPictures; page is forwarded unchanged.
     */
    override suspend fun getBranchReviews(
        branchId: Int,
        page: Int
    ): BranchReviewsResponse {
        return providerApi.getBranchReviews(
            branchId,
            page
        )
    }

    /**
     * The branch id is sent as a single-entry map under the key "branch_id", and the result
     * carries no data beyond the NetworkState itself.
     */
    override suspend fun toggleFavorite(branchId: Int): NetworkState<Unit> {
        return safeApiCall {
            providerApi.toggleFavorite(
                mapOf("branch_id" to branchId)
            )
        }
    }

    override suspend fun fetchCityFavGyms(): NetworkState<List<BranchCity>> {
        return safeApiCall {
            providerApi.fetchCityFavGyms()
        }
    }

    /**
     * The result is PeakHoursResponse directly inside NetworkState, without the ApiResponse
     * wrapper that the detail and class calls use.
     */
    override suspend fun fetchBranchPeakHours(branchId: Int): NetworkState<PeakHoursResponse> {
        return safeApiCall {
            providerApi.fetchBranchPeakHours(branchId)
        }
    }

    override suspend fun getBranchClasses(
        branchId: Int,
        date: String,
        serviceOptionId: Int?,
        categoryId: Int?
    ): NetworkState<ApiResponse<List<BranchClassesResponse>>> {
        return safeApiCall {
            // Arguments are handed to ProviderApi with categoryId before serviceOptionId, the
            // reverse of this method's parameter order.
            providerApi.getBranchClasses(
                branchId,
                date,
                categoryId,
                serviceOptionId
            )
        }
    }

    override suspend fun getCategoryServices(
        branchId: Int,
        categoryId: Int
    ): NetworkState<ApiResponse<List<Service>>> {
        return safeApiCall {
            providerApi.getCategoryServices(
                branchId,
                categoryId
            )
        }
    }

    override suspend fun fetchBranchServices(branchId: Int): NetworkState<ApiResponse<List<CategoryService>>> {
        return safeApiCall {
            providerApi.fetchBranchServices(branchId)
        }
    }

    override suspend fun bookClass(
        branchId: Int,
        classId: Int,
        date: String,
        time: String
    ): NetworkState<ApiResponse<ClassCalculateCreditsModel>> {
        // Passes BookClassResponseConverter to safeApiCall; that converter parses a JSON string
        // into ApiResponse<ClassCalculateCreditsModel> with Gson.
        return safeApiCall(BookClassResponseConverter) {
            providerApi.bookClass(
                branchId,
                HashMap<String, String>().apply {
                    // class_id is always present as a string, and date and time are added only
                    // when non-null. For example, classId 12, date null and time "10:00" give
                    // {class_id="12", time="10:00"}.
                    put("class_id",classId.toString())
                    date?.let { put("date", it) }
                    time?.let { put("time", it) }
                }
            )
        }
    }

    /**
     * reportIssuesBody is forwarded unchanged, and the result is ReportIssuesResponse inside
     * NetworkState, not ApiResponse.
     */
    override suspend fun reportIssues(reportIssuesBody: ReportIssuesBody): NetworkState<ReportIssuesResponse> {
        return safeApiCall {
           providerApi.reportIssues(reportIssuesBody)
        }
    }

    override suspend fun cancelExtraServiceSubscription(
        serviceId: Int
    ): NetworkState<Unit> {
        return safeApiCall {
            providerApi.cancelExtraServiceSubscription(
               serviceId
            )
        }
    }

    override suspend fun calculateClassCredits(
        branchId: Int,
        classId: Int,
        date: String,
        time: String
    ): NetworkState<ApiResponse<ClassCalculateCreditsModel>> {
        // Builds the same map as bookClass but uses CalculateClassCreditsResponseConverter; both
        // converters target the same ApiResponse type through separate TypeToken subclasses.
        return safeApiCall(CalculateClassCreditsResponseConverter) {
            providerApi.calculateClassCredits(
                branchId,
                HashMap<String, String>().apply {
                    put("class_id",classId.toString())
                    date?.let { put("date", it) }
                    time?.let { put("time", it) }
                }
            )
        }
    }

}
