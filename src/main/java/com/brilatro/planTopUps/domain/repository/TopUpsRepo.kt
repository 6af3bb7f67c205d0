/*
 * Declares the data source contract for fetching the top-up list and the credit summary for a
 * chosen credit count.
 */
package com.brilatro.planTopUps.domain.repository

import com.brilatro.core.data.api.NetworkState
import com.brilatro.planTopUps.data.models.TopUpsCreditSummaryModel
import com.brilatro.planTopUps.domain.entity.TopUpData

interface TopUpsRepo {
    suspend fun getTopUpList(): NetworkState<TopUpData>
    suspend fun getTopUpsCreditsSummaryData(credits: Int): NetworkState<TopUpsCreditSummaryModel>
}
