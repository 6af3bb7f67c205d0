/*
 * Fetches the details of one booked class by id. The repository call runs on Dispatchers.IO and
 * its NetworkState result is returned unchanged.
 */
package com.brilatro.mybooking.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.repository.BookingsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookedClassDetailsUseCase @Inject constructor(private val bookingsRepo: BookingsRepo) {
    suspend operator fun invoke(
        classId: Int
    ): NetworkState<BookedClassDetails> = withContext(Dispatchers.IO) {
        bookingsRepo.getBookedClassDetails(classId = classId)
    }
}
