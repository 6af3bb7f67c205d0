/*
 * Cancels a booked class by id on Dispatchers.IO. It returns the repository's NetworkState
 * unchanged, with an untyped Any payload.
 */
package com.brilatro.mybooking.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.mybooking.domain.repository.BookingsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelClassUseCase @Inject constructor(private val repo: BookingsRepo) {
    suspend operator fun invoke(classId: Int): NetworkState<Any> = withContext(Dispatchers.IO) {
        repo.cancelBookedClass(classId)
    }
}
