/*
 * Use case that activates a free trial through the repository when invoked like a function.
 */
package com.brilatro.freeTrial.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.freeTrial.domain.repository.FreeTrialRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartFreeTrialUseCase @Inject constructor(
    private val repository: FreeTrialRepository
) {
    /**
     * withContext moves the repository call onto Dispatchers.IO, so callers on the main thread can
     * invoke it directly.
     */
    suspend operator fun invoke(): NetworkState<String> = withContext(Dispatchers.IO) {
        repository.activateFreeTrial()
    }
}
