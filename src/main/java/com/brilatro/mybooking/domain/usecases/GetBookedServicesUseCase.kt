/*
 * Loads the booked services as BookedClass entities on Dispatchers.IO. The repository's
 * NetworkState is passed straight through, so failures reach the caller in that wrapper.
 */
package com.brilatro.mybooking.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.repository.BookingsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBookedServicesUseCase @Inject constructor(private val repo: BookingsRepo) {
    suspend operator fun invoke(): NetworkState<List<BookedClass>> = withContext(Dispatchers.IO) {
        repo.getBookedService()
    }
}
