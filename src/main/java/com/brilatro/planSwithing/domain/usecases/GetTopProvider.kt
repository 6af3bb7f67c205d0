/*
 * Gets top provider data from SwitchRepo as a NetworkState, running the lookup on the IO
 * dispatcher.
 */
package com.brilatro.planSwithing.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.planSwithing.domain.entity.TopProviderData
import com.brilatro.planSwithing.domain.repository.SwitchRepo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTopProvider @Inject constructor( private val repo: SwitchRepo){
    /**
     * Takes no arguments. The operator modifier lets callers invoke the instance like a function.
     */
    suspend operator fun invoke(): NetworkState<TopProviderData> {
        return withContext(Dispatchers.IO){
            repo.topProviders() }
    }
}
