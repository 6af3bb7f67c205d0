/*
 * Turns each home-screen request into a call on the injected HomeApi, wrapped in the inherited
 * safeApiCall, so every method returns a NetworkState around the API's response type. Most branch
 * lists use the single getGymsList endpoint and differ only in the sort and filter flags they
 * pass. The class keeps no state besides homeApi, so its methods can be called in any order or
 * side by side.
 */
package com.brilatro.home.data.dataSource

import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.home.data.api.HomeApi
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.home.data.model.CheckUpdatesBodyRequest
import com.brilatro.home.data.model.CheckUpdatesResponse
import com.brilatro.home.data.model.HomeDataResponse
import com.brilatro.home.data.model.ParentCategories
import com.brilatro.home.data.model.PromotionResponse
import com.brilatro.home.domain.entity.SortType
import com.brilatro.mybooking.data.model.BookedClassesResponse
import com.brilatro.otherFeatures.api.PagingResponse

class HomeDataSourceImp(
    private val homeApi: HomeApi
) : BaseApiResponse(), HomeDataSource {
    /**
     * Passes the request body through unchanged; the check itself happens on the server.
     */
    override suspend fun checkAppUpdates(checkUpdatesBody: CheckUpdatesBodyRequest): NetworkState<ApiResponse<CheckUpdatesResponse>> {
        return safeApiCall {
            homeApi.checkAppUpdates(checkUpdatesBody)
        }
    }

    /**
     * Named arguments map lat and lng onto the API's latitude and longitude and reorder the ids,
     * so a positional call here would mix them up. Null coordinates or ids are forwarded as they
     * are.
     */
    override suspend fun getHomeData(
        genderId: Int?, cityId: Int?, targetAudienceId: Int?,
        lat: Double?,
        lng: Double?
    ): NetworkState<ApiResponse<HomeDataResponse>> {
        return safeApiCall {
            homeApi.getHomeData(
                cityId = cityId,
                genderId = genderId,
                targetAudienceId = targetAudienceId,
                latitude = lat,
                longitude = lng
            )
        }
    }

    /**
     * Unlike the branch lists, promotions take no coordinates, only the gender, city and audience
     * filters.
     */
    override suspend fun getPromotions(
        genderId: Int?,
        cityId: Int?,
        targetAudianceId: Int?
    ): NetworkState<PagingResponse<PromotionResponse>> {
        return safeApiCall {
            homeApi.getPromotions(
                cityId = cityId,
                genderId = genderId,
                targetAudianceId = targetAudianceId
            )
        }
    }

    /**
     * Takes no arguments; which booking counts as current is decided by the API call alone.
     */
    override suspend fun getCurrentBookedClass(): NetworkState<BookedClassesResponse> {
        return safeApiCall {
            homeApi.getCurrentBookedClass()
        }
    }

    /**
     * Shares the Trending sort and status = 1 with getTrendingGyms; the only difference is
     * isStudio = 1 here versus isGym = 1 there.
     */
    override suspend fun getTrendingStudio(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            homeApi.getGymsList(
                sortID = SortType.Trending.value,
                gender = genderId,
                cityId = cityId,
                lat = lat,
                lng = long,
                isStudio = 1,
                status = 1
            )
        }
    }

    /**
     * Passes the long parameter as the API's lng argument, as the other branch lists do.
     */
    override suspend fun getTrendingGyms(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            homeApi.getGymsList(
                sortID = SortType.Trending.value,
                gender = genderId,
                cityId = cityId,
                lat = lat,
                lng = long,
                status = 1,
                isGym = 1
            )
        }
    }

    /**
     * Sets only isBeyondFitness = 1 with gender, city and location, leaving sortID and status
     * unset, unlike the trending lists.
     */
    override suspend fun getBeyondFitness(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            homeApi.getGymsList(
                gender = genderId,
                cityId = cityId,
                lat = lat,
                lng = long,
                isBeyondFitness = 1
            )
        }
    }

    /**
     * Sorts by SortType.Newest, sets isNewBranch = 1 and limits the page to 10 items, with no
     * status filter.
     */
    override suspend fun getNewlyAddedGyms(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            homeApi.getGymsList(
                sortID = SortType.Newest.value,
                gender = genderId,
                cityId = cityId,
                isNewBranch = 1,
                lat = lat,
                lng = long,
                pageSize = 10
            )
        }
    }

    /**
     * Categories are filtered by gender and city only, so no location is sent.
     */
    override suspend fun getCategories(
        genderId: Int?,
        cityId: Int?
    ): NetworkState<PagingResponse<ParentCategories>> {
        return safeApiCall {
            homeApi.getParentCategories(
                gender = genderId,
                cityId = cityId,
            )
        }
    }

    /**
     * Sends only status = 1 with no sort or category flag, so this is the widest of the branch
     * queries.
     */
    override suspend fun getExploreActivities(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            homeApi.getGymsList(
                gender = genderId,
                cityId = cityId,
                status = 1,
                lat = lat,
                lng = long
            )
        }
    }

    /**
     * The monthly and daily variants both send oldUsers = 1 and newUsersEmpStatus = 1. This one
     * adds isMonthly = 1 and a page size of 10; the daily one adds isDaily = 1 and sets no page
     * size.
     */
    override suspend fun getGymsOldUsersCanVisit(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            homeApi.getGymsList(
                oldUsers = 1,
                newUsersEmpStatus = 1,
                isMonthly = 1,
                pageSize = 10,
                lat = lat,
                lng = long,
                gender = genderId,
                cityId = cityId
            )
        }
    }

    override suspend fun getGymsOldUsersCanVisitDaily(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        long: Double
    ): NetworkState<PagingResponse<BranchResponse>> {
        return safeApiCall {
            homeApi.getGymsList(
                oldUsers = 1,
                newUsersEmpStatus = 1,
                isDaily = 1,
                lat = lat,
                lng = long,
                gender = genderId,
                cityId = cityId
            )
        }
    }

    /**
     * Reads the profile through homeApi.getProfile, returning the same NetworkState wrapper as the
     * home feed requests.
     */
    override suspend fun getUserProfile(): NetworkState<ApiResponse<UserProfile>> {
        return safeApiCall {
            homeApi.getProfile()
        }
    }
}
