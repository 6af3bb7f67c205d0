/*
 * Fetches one provider's details from the repository on the IO dispatcher, returning the
 * repository's NetworkState without any change.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.domain.entity.ProviderDetails
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProviderDetails @Inject constructor(private val providerRepo: ProviderRepo) {

    /**
     * Because withContext suspends rather than blocks, calling this from the main thread is fine.
     */
    suspend operator fun invoke(providerId: Int): NetworkState<ProviderDetails> =
        withContext(Dispatchers.IO) {
            providerRepo.getProviderDetails(providerId)
        }
}
