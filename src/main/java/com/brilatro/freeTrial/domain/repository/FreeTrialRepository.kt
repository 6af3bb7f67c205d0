/*
 * Domain contract: activate a free trial and get the server message in a NetworkState.
 */
package com.brilatro.freeTrial.domain.repository

import com.brilatro.core.data.api.NetworkState

interface FreeTrialRepository {
    suspend fun activateFreeTrial(): NetworkState<String>
}
