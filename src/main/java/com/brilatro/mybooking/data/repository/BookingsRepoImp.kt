/*
 * Serves booking requests by calling the data source and turning its response models into domain
 * entities with toEntity. One-shot calls hand the response and a mapping lambda to the inherited
 * safeDataMapper, booked classes are paged, and cancellation passes through unchanged.
 */
package com.brilatro.mybooking.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.mybooking.data.dataSource.BookingsDataSource
import com.brilatro.mybooking.data.mappers.toEntity
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.repository.BookingsRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BookingsRepoImp(
    private val bookingsDataSource: BookingsDataSource
) :  BaseDataMapper(), BookingsRepo{

    override suspend fun getBookedService(): NetworkState<List<BookedClass>> {
        return safeDataMapper(
            bookingsDataSource.getBookedServices()
        ) {
            // Each entry of classes is converted, so an empty list stays empty.
            it.classes.map { responseData ->
                responseData.toEntity()
            }
        }
    }

    override suspend fun getBookedClasses(history: Boolean): Flow<PagingData<BookedClass>> {
        // Pages hold 10 items, and each factory call builds a fresh paging source with the same
        // history flag, as Paging needs after invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true
            ),
            pagingSourceFactory = { BookedClassesPagingSource(bookingsDataSource, history) }
        )
            .flow
            .map {
                // Converts every item of each emitted page, keeping page boundaries.
                it.map {responseData ->
                    responseData.toEntity()
                }
            }
    }

    override suspend fun getBookedClassDetails(classId: Int): NetworkState<BookedClassDetails> {
        return safeDataMapper(
            bookingsDataSource.getBookedClassDetails(classId)
        ) {
            // A response without data yields null here instead of throwing.
            it.data?.toEntity()
        }
    }

    /**
     * Returned as received, with no mapping step.
     */
    override suspend fun cancelBookedClass(classId: Int): NetworkState<Any> {
        return bookingsDataSource.cancelBookedClass(classId)
    }
}
