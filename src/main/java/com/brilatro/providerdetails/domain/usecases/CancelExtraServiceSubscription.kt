/*
 * Switches to Dispatchers.IO and forwards the service id to
 * ProviderRepo.cancelExtraServiceSubscription, returning its NetworkState of Unit without
 * inspecting it.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelExtraServiceSubscription @Inject constructor(private val providerRepo: ProviderRepo) {
    suspend operator fun invoke(serviceId: Int) = withContext(Dispatchers.IO) {
        providerRepo.cancelExtraServiceSubscription(serviceId)
    }
}
