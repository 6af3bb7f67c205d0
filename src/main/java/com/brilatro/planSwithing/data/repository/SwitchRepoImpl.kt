/*
 * Adapts the switch data source to the domain repository: each call fetches a network response and
 * passes it to the inherited safeDataMapper with a lambda that turns the response's data field
 * into a domain value, or null when that field is null.
 */
package com.brilatro.planSwithing.data.repository

import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.planSwithing.data.datasources.SwitchDataSource
import com.brilatro.planSwithing.data.mappers.toEntity
import com.brilatro.planSwithing.data.mappers.toSwitchNowSummary
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.planSwithing.domain.entity.TopProviderData
import com.brilatro.planSwithing.domain.repository.SwitchRepo

class SwitchRepoImpl(
    private val dataSource: SwitchDataSource,private val preferences: SavedPreferencesRepo
) : BaseDataMapper(),SwitchRepo {
    override suspend fun switchToCreditsSummaryData(planId: Int?): NetworkState<SwitchToCreditsSummary> {
        return safeDataMapper(dataSource.switchToCreditsSummaryData(planId)) {data->
            data.data?.toSwitchNowSummary()
        }
    }

    /**
     * The returned user is whatever updateUserSubscription gives back for the response data, so a
     * successful switch also writes the new subscription into saved preferences during mapping.
     */
    override suspend fun switchNowToCredits(): NetworkState<User>{
        return safeDataMapper(dataSource.switchNowToCredits()) {
            it.data?.let { data -> preferences.updateUserSubscription(data) }
        }
    }

    override suspend fun topProviders(): NetworkState<TopProviderData>  {
        return safeDataMapper(dataSource.topProviders()) {
            it.data?.toEntity()
        }
    }


}
