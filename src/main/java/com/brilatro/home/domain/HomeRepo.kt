/*
 * Contract for loading home-feature data. Each call suspends, so it must be called from a
 * coroutine, and returns its entity wrapped in NetworkState.
 */
package com.brilatro.home.domain

import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.User
import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.entity.CheckAppUpdates
import com.brilatro.home.domain.entity.HomeScreenData
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import com.brilatro.home.domain.entity.TargetAudience

interface HomeRepo {
    /**
     * Only cityId may be null, so a latitude and longitude pair is always required even when no
     * city is given.
     */
    suspend fun getHomeData(
        genderType: GenderType,
        targetAudience: TargetAudience,
        cityId: Int?,
        lat: Double,
        lng: Double
    ): NetworkState<HomeScreenData>

    suspend fun getUserProfile(): NetworkState<User>

    /**
     * Both versions are passed as plain strings.
     */
    suspend fun checkAppUpdates(
        appVersion: String,
        osVersion: String
    ): NetworkState<CheckAppUpdates>

    /**
     * Unlike getHomeData, this takes a nullable numeric genderId instead of a GenderType, and no
     * TargetAudience.
     */
    suspend fun getGymsOldUsersCanVisit(
        genderId: Int?,
        cityId: Int?,
        lat: Double,
        lng: Double
    ): NetworkState<NetworkGuideLinesData>


}
