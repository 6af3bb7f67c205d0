/*
 * Implements the home feature's repository by calling HomeDataSource and turning its network
 * responses into domain entities. Most methods pass the raw response to safeDataMapper from
 * BaseDataMapper, with a lambda that maps the response's nullable data field. The gyms guideline
 * method instead makes two calls and builds a result only when both succeed.
 */
package com.brilatro.home.data.repository

import com.brilatro.account.data.mappers.toUser
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.home.data.dataSource.HomeDataSource
import com.brilatro.home.data.mapper.toEntity
import com.brilatro.home.data.mapper.toGymsDataList
import com.brilatro.home.data.model.CheckUpdatesBodyRequest
import com.brilatro.home.domain.HomeRepo
import com.brilatro.home.domain.entity.CheckAppUpdates
import com.brilatro.home.domain.entity.HomeScreenData
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import com.brilatro.home.domain.entity.TargetAudience

class HomeRepoImp(private val homeDataSource: HomeDataSource) : BaseDataMapper(), HomeRepo {

    override suspend fun checkAppUpdates(
        appVersion: String, osVersion: String
    ): NetworkState<CheckAppUpdates> {

        // The app and OS versions are wrapped in a CheckUpdatesBodyRequest before being sent.
        return safeDataMapper(
            homeDataSource.checkAppUpdates(
                CheckUpdatesBodyRequest(
                    version = appVersion, osVersion = osVersion
                )
            )
        ) { it.data?.toEntity() }
    }

    override suspend fun getHomeData(
        genderType: GenderType,
        targetAudience: TargetAudience,
        cityId: Int?,
        lat: Double,
        lng: Double
    ): NetworkState<HomeScreenData> {
        // Gender and audience are sent as their value fields. Each coordinate is checked on its
        // own, so lat 0.0 with lng 31.2 sends null and 31.2.
        return safeDataMapper(
            homeDataSource.getHomeData(
                genderId = genderType.value,
                cityId = cityId,
                targetAudienceId = targetAudience.value,
                // a zero coordinate means no location is known
                lat = if (lat == 0.0) null else lat,
                lng = if (lng == 0.0) null else lng
            )
        ) { it.data?.toEntity() }
    }

    override suspend fun getGymsOldUsersCanVisit(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double
    ): NetworkState<NetworkGuideLinesData> {

        // The two requests run one after another, and the daily request is sent even when the
        // monthly one failed.
        val muvMonthResponse = homeDataSource.getGymsOldUsersCanVisit(genderId, cityId, lat, lng)

        val muvDailyResponse = homeDataSource.getGymsOldUsersCanVisitDaily(genderId, cityId, lat, lng)


        // Both calls must succeed. Any other state from either one becomes a single generic Error,
        // so the data source's own error is not passed on.
        return if (muvMonthResponse is NetworkState.Success && muvDailyResponse is NetworkState.Success) {

            val gymsGuidelinesData = NetworkGuideLinesData(
                canVisitGyms = toGymsDataList(muvMonthResponse.data.data),
                canVisitDailyGyms = toGymsDataList(muvDailyResponse.data.data)
            )

            NetworkState.Success(gymsGuidelinesData)
        } else {
            NetworkState.Error("Failed to fetch data")
        }
    }

    override suspend fun getUserProfile(): NetworkState<User> {
        // The profile payload is mapped with the account module's toUser rather than a home
        // mapper.
        return safeDataMapper(
            homeDataSource.getUserProfile()
        ) { it.data?.toUser() }
    }
}
