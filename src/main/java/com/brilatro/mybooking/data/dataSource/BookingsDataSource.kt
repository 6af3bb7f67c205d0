/*
 * Describes the booking data access that the rest of the app reads through. Most results come back
 * wrapped in NetworkState, while getBookedClasses returns the bare response and takes history as a
 * Boolean instead of the API's integer flag.
 */
package com.brilatro.mybooking.data.dataSource

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.mybooking.data.model.BookedClassDetailsResponse
import com.brilatro.mybooking.data.model.BookedClassesResponse
import com.brilatro.mybooking.data.model.BookedServicesResponse

interface BookingsDataSource {

    suspend fun getBookedServices(): NetworkState<BookedServicesResponse>

    suspend fun getBookedClasses(
        page: Int,
        history: Boolean,
    ): BookedClassesResponse

    suspend fun getBookedClassDetails(
        classId: Int,
    ): NetworkState<ApiResponse<BookedClassDetailsResponse>>

    suspend fun cancelBookedClass(
        classId: Int,
    ): NetworkState<Any>
}
