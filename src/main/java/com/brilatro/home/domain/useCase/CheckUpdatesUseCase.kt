/*
 * Asks the repository whether an app update exists, running on the IO dispatcher and passing the
 * app version plus the device SDK level as text.
 */
package com.brilatro.home.domain.useCase

import android.os.Build
import com.brilatro.core.data.api.NetworkState
import com.brilatro.home.domain.HomeRepo
import com.brilatro.home.domain.entity.CheckAppUpdates
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckUpdatesUseCase @Inject constructor(
    private val repository: HomeRepo
) {
    suspend operator fun invoke(appVersion: String? = null): NetworkState<CheckAppUpdates> =
        withContext(Dispatchers.IO) {
            repository.checkAppUpdates(
                appVersion ?: "5.0.0203",
                Build.VERSION.SDK_INT.toString()
            )
        }
}
