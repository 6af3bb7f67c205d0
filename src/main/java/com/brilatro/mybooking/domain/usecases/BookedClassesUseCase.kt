/*
 * Provides the paged list of booked classes: current ones by default, past ones when history is
 * true.
 */
package com.brilatro.mybooking.domain.usecases

import androidx.paging.PagingData
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.repository.BookingsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class BookedClassesUseCase @Inject constructor(private val bookingsRepo: BookingsRepo) {
    /**
     * Only creating the Flow runs on Dispatchers.IO. Collecting it happens in the collector's own
     * context.
     */
    suspend operator fun invoke(history: Boolean = false): Flow<PagingData<BookedClass>> = withContext(Dispatchers.IO) {
        return@withContext bookingsRepo.getBookedClasses(history)
    }
}
