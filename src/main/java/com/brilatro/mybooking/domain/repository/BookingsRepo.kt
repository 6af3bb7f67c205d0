/*
 * Contract for booking data: a paged stream of booked classes, plus one-shot calls for cancelling,
 * class details and booked services, each reporting its outcome as NetworkState.
 */
package com.brilatro.mybooking.domain.repository

import androidx.paging.PagingData
import com.brilatro.core.data.api.NetworkState
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import kotlinx.coroutines.flow.Flow

interface BookingsRepo {
    suspend fun getBookedClasses(history: Boolean): Flow<PagingData<BookedClass>>
    suspend fun cancelBookedClass(classId: Int): NetworkState<Any>
    suspend fun getBookedClassDetails(classId: Int): NetworkState<BookedClassDetails>
    suspend fun getBookedService(): NetworkState<List<BookedClass>>
}
