/*
 * Repository that activates a free trial through the data source and reduces the reply to its
 * message text.
 */
package com.brilatro.freeTrial.data.repository

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.freeTrial.data.datasource.FreeTrialDataSource
import com.brilatro.freeTrial.domain.repository.FreeTrialRepository

class FreeTrialRepositoryImpl(
    private val dataSource: FreeTrialDataSource
) : BaseDataMapper(), FreeTrialRepository {
    override suspend fun activateFreeTrial(): NetworkState<String> {
        val result = dataSource.activateFreeTrial()
        // The inherited mapper keeps the NetworkState outcome, and this lambda takes only the
        // message from the response payload.
        return safeDataMapper(result) { data -> data.message }
    }
}
