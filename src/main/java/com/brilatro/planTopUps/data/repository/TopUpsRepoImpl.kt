/*
 * Fetches the top-up list and a credit summary from the data source. Each response's data is
 * passed through safeDataMapper, and the result comes back as a NetworkState.
 */
package com.brilatro.planTopUps.data.repository

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.planTopUps.data.datasources.TopUpsDataSource
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel
import com.brilatro.planTopUps.data.mappers.toTopUpsData
import com.brilatro.planTopUps.domain.entity.TopUpData
import com.brilatro.planTopUps.domain.repository.TopUpsRepo

class TopUpsRepoImpl(
    private val topUpsDataSource: TopUpsDataSource
) : BaseDataMapper(), TopUpsRepo {

    override suspend fun getTopUpList(): NetworkState<TopUpData> {
        // The safe call keeps null data as null instead of converting it, so the mapper receives
        // null rather than throwing.
        return safeDataMapper(topUpsDataSource.getTopUpList()) { response->
            response.data?.toTopUpsData()
        }
    }

    override suspend fun getTopUpsCreditsSummaryData(credits: Int): NetworkState<TopUpsCreditSummaryModel> {
        // The credit count goes straight to the data source, and the response's data model is
        // returned unchanged.
        return safeDataMapper(topUpsDataSource.getTopUpsCreditsSummaryData(credits)) { response->
            response.data
        }
    }
}
